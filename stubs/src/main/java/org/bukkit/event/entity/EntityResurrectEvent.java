// Stand-in for Bukkit's org.bukkit.event.entity.EntityResurrectEvent: an entity is saved from death by the item in a hand.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.EquipmentSlot;
import org.jetbrains.annotations.NotNull;

/**
 * Unlike Bukkit's, not Cancellable, so listeners cannot stop the resurrection.
 */
public class EntityResurrectEvent extends Event {
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private final Entity entity;
    private final EquipmentSlot hand;

    public EntityResurrectEvent(Entity entity, EquipmentSlot hand) {
        this.entity = entity;
        this.hand = hand;
    }

    public Entity getEntity() { return entity; }

    public EquipmentSlot getHand() { return hand; }

    @Override
    public @NotNull HandlerList getHandlers() { return HANDLER_LIST; }

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
}
