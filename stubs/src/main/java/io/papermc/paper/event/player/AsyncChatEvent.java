// Stand-in for Paper's io.papermc.paper.event.player.AsyncChatEvent: a player chats. Unless cancelled, the host shows
// the message to each viewer through the renderer, by default as "<NAME> message".
package io.papermc.paper.event.player;

import io.papermc.paper.chat.ChatRenderer;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

public class AsyncChatEvent extends Event implements Cancellable {
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private final Player player;
    /**
     * Final with no setter here, unlike Paper, where message(Component) replaces the chat text.
     */
    private final Component message;
    /**
     * Builds the text directly, where Paper's default renderer uses the translatable
     * chat.type.text.
     */
    private ChatRenderer renderer = (source, displayName, message, viewer) ->
            Component.text("<").append(displayName).append(Component.text("> ")).append(message);
    private boolean cancelled;

    public AsyncChatEvent(Player player, Component message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() { return player; }

    public Component message() { return message; }

    public ChatRenderer renderer() { return renderer; }

    public void renderer(ChatRenderer renderer) { this.renderer = renderer; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    public @NotNull HandlerList getHandlers() { return HANDLER_LIST; }

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
}
