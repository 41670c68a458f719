/*
 * Bukkit event that names a resurrected player and the equipment slot tied to the resurrection;
 * both are fixed at construction. The same static HandlerList backs getHandlers and
 * getHandlerList, because Bukkit looks listeners up through one shared list per event type.
 */
package org.talmetor.api.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.EquipmentSlot;
import org.jetbrains.annotations.NotNull;

/**
 * Fired by CustomEventListener when a player is resurrected; carries the player and the hand of the item.
 */
public class PlayerResurrectEvent extends Event {

    private static final HandlerList HANDLER_LIST = new HandlerList();

    private final Player player;
    private final EquipmentSlot hand;

    public PlayerResurrectEvent(Player player, EquipmentSlot hand) {
        this.player = player;
        this.hand = hand;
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

    public EquipmentSlot getHand() {
        return hand;
    }
}
