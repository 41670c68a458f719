package org.talmetor.chatmaster.manager;

import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.talmetor.api.util.messenger.Messenger;
import org.talmetor.api.util.messenger.MultiMessenger;
import org.talmetor.api.util.messenger.SingleMessenger;
import org.talmetor.chatmaster.ChatMasterPlugin;

/**
 * The lock state is static and shared across instances, and these methods only add the checks and
 * messaging around it.
 */
public class ChatManager {

    /**
     * This boolean value is used to check if the chat is currently locked.
     */
    private static volatile boolean CHAT_LOCKED = false;

    /**
     * This method locks the chat and sends a broadcast message to everyone online if the chat is not locked yet.
     *
     * @param player the player who called the method.
     */
    public void lockChat(Player player) {
        final Messenger messenger = new SingleMessenger(player);
        final Messenger broadcastMessenger = new MultiMessenger(Bukkit.getOnlinePlayers());

        // Locking again changes nothing and broadcasts nothing, and only the caller is told.
        if (CHAT_LOCKED) {
            messenger.send(ChatMasterPlugin.getMessagesConfiguration().getString("chat-already-locked"));
            return;
        }
        CHAT_LOCKED = true;
        broadcastMessenger.send(ChatMasterPlugin.getMessagesConfiguration().getString("chat-locked"));
    }

    /**
     * This method unlocks the chat and sends a broadcast message to everyone online if the chat is locked.
     *
     * @param player the player who called the method.
     */
    public void unlockChat(Player player) {
        final Messenger messenger = new SingleMessenger(player);
        final Messenger broadcastMessenger = new MultiMessenger(Bukkit.getOnlinePlayers());

        if (!CHAT_LOCKED) {
            messenger.send(ChatMasterPlugin.getMessagesConfiguration().getString("chat-already-unlocked"));
            return;
        }
        CHAT_LOCKED = false;
        broadcastMessenger.send(ChatMasterPlugin.getMessagesConfiguration().getString("chat-unlocked"));
    }

    /**
     * This method sends empty lines to every online player without the "chatmaster.bypass.clear" permission
     * and then broadcasts a message to everyone online.
     *
     * @param lines the number of lines that needs to be cleared.
     */
    public void clearChat(final int lines) {
        // Players with the clear bypass permission keep their chat history, and only the others
        // get the blank lines.
        final Messenger nonBypassMessenger = new MultiMessenger(
                Bukkit.getOnlinePlayers().stream()
                        .filter(player -> !(player.hasPermission("chatmaster.bypass.clear")))
                        .collect(Collectors.toSet())
        );
        final Messenger broadcastMessenger = new MultiMessenger(
                Bukkit.getOnlinePlayers()
        );

        // This sends lines - 1 newline tags, so 100 gives 99 and 1 gives an empty string. Math.max
        // stops repeat from getting a negative count, which would throw.
        nonBypassMessenger.send("<newline>".repeat(Math.max(0, lines - 1)));
        // Everyone online, bypass holders included, gets this notice after the blank lines, so it
        // appears below them.
        broadcastMessenger.send(ChatMasterPlugin.getMessagesConfiguration().getString("chat-cleared"));
    }

    /**
     * This method returns a boolean value on whether the chat is locked or not.
     *
     * @return a boolean value on whether the chat is locked or not.
     */
    public static boolean isChatLocked() {
        return CHAT_LOCKED;
    }
}
