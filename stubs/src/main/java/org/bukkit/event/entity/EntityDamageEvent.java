// Stand-in for Bukkit's org.bukkit.event.entity.EntityDamageEvent: an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Unlike Bukkit's, not Cancellable, so listeners cannot cancel it.
 */
public class EntityDamageEvent extends Event {
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private final Entity entity;

    public EntityDamageEvent(Entity damagee) { this.entity = damagee; }

    public Entity getEntity() { return entity; }

    @Override
    public @NotNull HandlerList getHandlers() { return HANDLER_LIST; }

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
}
