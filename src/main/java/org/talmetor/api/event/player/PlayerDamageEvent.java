/*
 * Bukkit event that names a damaged player, fixed at construction. One static HandlerList is
 * returned by both the instance getter and the static getter, as Bukkit's event system expects of
 * every event type.
 */
package org.talmetor.api.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired by CustomEventListener when a player takes damage; carries only the player.
 */
public class PlayerDamageEvent extends Event {

    private static final HandlerList HANDLER_LIST = new HandlerList();

    private final Player player;

    public PlayerDamageEvent(Player player) {
        this.player = player;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    public Player getPlayer() {
        return player;
    }
}
