/*
 * Base for a menu item tied to one fixed slot: subclasses supply the item shown there and the
 * action run on a click.
 */
package org.talmetor.api.menu;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings({
        "unused",
})
public abstract class Button {

    private final int slot;

    public Button(final int slot) {
        this.slot = slot;
    }

    public abstract void onClick(final Player player, final Menu menu);

    public abstract ItemStack getItem();

    public int getSlot() {
        return slot;
    }
}
