/*
 * Handles clicks in any inventory held by a Menu: the click is cancelled unless the menu is
 * interactable, then every button whose slot equals the raw slot runs.
 */
package org.talmetor.api.menu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.talmetor.api.register.Register;

@SuppressWarnings("unused")
@Register
public final class MenuListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getHolder(false) instanceof Menu menu) {
            if (!menu.isInteractable())
                event.setCancelled(true);

            for (Button button : menu.getButtons()) {
                // Raw slots number the menu's inventory first, so clicks in the player's own
                // inventory get slots past the menu size.
                if (button.getSlot() == event.getRawSlot())
                    button.onClick((Player) event.getWhoClicked(), menu);
            }
        }
    }

}
