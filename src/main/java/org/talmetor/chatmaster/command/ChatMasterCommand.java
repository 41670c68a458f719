package org.talmetor.chatmaster.command;

import dev.jorel.commandapi.CommandTree;
import dev.jorel.commandapi.arguments.IntegerArgument;
import dev.jorel.commandapi.arguments.LiteralArgument;

import org.talmetor.api.register.Register;
import org.talmetor.api.util.messenger.Messenger;
import org.talmetor.api.util.messenger.SingleMessenger;
import org.talmetor.chatmaster.manager.ChatManager;

/**
 * This command class expands the CommandTree class provided with CommandAPI to build the /chatmaster command.
 */
@Register
public class ChatMasterCommand extends CommandTree {

    public ChatMasterCommand() {
        super("chatmaster"); /* This method call is required at the start of the constructor */

        // One manager serves every subcommand, and its lock flag is static, so all instances share
        // it anyway.
        final ChatManager chatManager = new ChatManager();
        // This is both the line count for a bare clear and the upper bound of the lines argument,
        // so the two always match.
        final int maxLines = 100;


        /* Adding additional information to the command. */
        this
                .withUsage(
                        "/chatmaster",
                        "/chatmaster <clear>",
                        "/chatmaster <clear> <lines>",
                        "/chatmaster <lock>",
                        "/chatmaster <unlock>"
                )
                .withPermission("chatmaster.admin")
                .executesPlayer((player, args) -> {
                    final Messenger messenger = new SingleMessenger(player);
                    // Shows each usage string set above as its own message.
                    for (final String usage : this.getUsage()) {
                        messenger.send(usage);
                    }
                })

                .then(new LiteralArgument("clear")
                        .withPermission("chatmaster.admin.clear")
                        .executesPlayer((player, args) -> {
                            chatManager.clearChat(maxLines);
                        })

                        /* Adding arguments to the argument. */
                        .then(new IntegerArgument("lines", 1, maxLines)
                                .withPermission("chatmaster.admin.clear.lines")
                                .executesPlayer((player, args) -> {
                                    // IntegerArgument accepts only 1 to maxLines before this runs,
                                    // so clearChat never gets zero, a negative or more than maxLines.
                                    chatManager.clearChat((int) args.get("lines"));
                                })
                        )
                )
                .then(new LiteralArgument("lock")
                        .withPermission("chatmaster.admin.lock")
                        .executesPlayer((player, args) -> {
                            chatManager.lockChat(player);
                        })
                )
                .then(new LiteralArgument("unlock")
                        .withPermission("chatmaster.admin.unlock")
                        .executesPlayer((player, args) -> {
                            chatManager.unlockChat(player);
                        }));



    }
}
