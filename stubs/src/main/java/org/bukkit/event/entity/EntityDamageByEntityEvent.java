// Stand-in for Bukkit's org.bukkit.event.entity.EntityDamageByEntityEvent: an entity damages another. As in Bukkit it
// has no handler list of its own, so it reaches the listeners of EntityDamageEvent too.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
        super(damagee);
        this.damager = damager;
    }

    public Entity getDamager() { return damager; }
}
