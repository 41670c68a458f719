/*
 * Custom event with the attacker and victim of player-on-player damage; it has no damage amount
 * and does not implement Cancellable. One static HandlerList is returned by both getHandlers and
 * getHandlerList, as Bukkit needs to register and dispatch its listeners.
 */
package org.talmetor.api.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

public class PlayerDamageByPlayerEvent extends Event {

    private static final HandlerList HANDLER_LIST = new HandlerList();

    private final Player attacker;
    private final Player victim;

    public PlayerDamageByPlayerEvent(Player attacker, Player victim) {
        this.attacker = attacker;
        this.victim = victim;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    public Player getAttacker() {
        return attacker;
    }

    public Player getVictim() {
        return victim;
    }
}
