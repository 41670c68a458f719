/*
 * Button that opens another menu: a click shows getMenu() to the player, and the default item is
 * paper named after that menu's title. getMenu is called on every click and every item build.
 */
package org.talmetor.api.menu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.talmetor.api.util.builder.item.ItemBuilder;

@SuppressWarnings({
        "unused",
})
public abstract class MenuButton extends Button {
    public MenuButton(int slot) {
        super(slot);
    }

    public abstract Menu getMenu();

    @Override
    public void onClick(Player player, Menu menu) {
        getMenu().show(player);
    }

    @Override
    public ItemStack getItem() {
        return new ItemBuilder()
                .material(Material.PAPER)
                .name(getMenu().getTitle())
                .build();
    }
}
