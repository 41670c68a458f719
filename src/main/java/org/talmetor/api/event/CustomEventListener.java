/*
 * Turns Bukkit entity events into the plugin's own player events: when the entity involved is a
 * player, the matching custom event is built and fired with callEvent, and the original Bukkit
 * event is left unchanged. Each handler checks its entity types with a pattern match and fires
 * nothing for other entities.
 */
package org.talmetor.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.talmetor.api.event.player.PlayerDamageByPlayerEvent;
import org.talmetor.api.event.player.PlayerDamageEvent;
import org.talmetor.api.event.player.PlayerResurrectEvent;
import org.talmetor.api.register.Register;

@Register
public class CustomEventListener implements Listener {

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            new PlayerDamageEvent(player).callEvent();
        }
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Both sides must be players, so damage from a projectile a player shot has the projectile
        // as damager and is not passed on.
        if (event.getDamager() instanceof Player attacker && event.getEntity() instanceof Player victim) {
            new PlayerDamageByPlayerEvent(attacker, victim).callEvent();
        }
    }

    @EventHandler
    public void onEntityResurrect(EntityResurrectEvent event) {
        if (event.getEntity() instanceof Player player) {
            new PlayerResurrectEvent(player, event.getHand()).callEvent();
        }
    }

}
