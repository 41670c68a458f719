/*
 * Stops players chatting while the chat is locked: each chat event reads ChatManager's shared lock
 * flag, and a sender without the bypass permission has the message cancelled and gets the locked
 * notice from the messages file.
 */
package org.talmetor.chatmaster.listener;

import io.papermc.paper.event.player.AsyncChatEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.talmetor.api.register.Register;
import org.talmetor.api.util.messenger.Messenger;
import org.talmetor.api.util.messenger.SingleMessenger;
import org.talmetor.chatmaster.ChatMasterPlugin;
import org.talmetor.chatmaster.manager.ChatManager;

@Register
public class PlayerListener implements Listener {

    @EventHandler
    public void onAsyncChat(AsyncChatEvent event) {
        final Player player = event.getPlayer();

        // The lock flag is volatile, so this asynchronous chat handler sees lock changes made by
        // commands.
        if (ChatManager.isChatLocked() && !player.hasPermission("chatmaster.bypass.lock")) {
            final Messenger messenger = new SingleMessenger(player);
            event.setCancelled(true);
            messenger.send(ChatMasterPlugin.getMessagesConfiguration().getString("cannot-chat-while-locked"));
        }
    }
}
