/*
 * Lets a menu act as parent: getModifiedMenu gives the child a button at slot 18 that reopens this
 * menu, shown as an iron door with the child's title and lore naming this menu. Each call adds
 * another button and list entry, even for the same child.
 */
package org.talmetor.api.menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.talmetor.api.util.builder.item.ItemBuilder;

@SuppressWarnings("unused")
public abstract class PaginatedMenu extends Menu {
    private final List<Menu> modifiedMenus = new ArrayList<>();

    public PaginatedMenu(String title, Rows rows) {
        super(title, rows);
    }

    private void modifyMenu(Menu menu) {
        // Slot 18 begins the third nine-wide row, so the child needs at least 19 slots.
        menu.addButton(new MenuButton(18) {
            @Override
            public Menu getMenu() {
                return PaginatedMenu.this;
            }

            @Override
            public ItemStack getItem() {
                return new ItemBuilder().material(Material.IRON_DOOR).name(menu.getTitle()).lore("<red>Return to </red>" + PaginatedMenu.this.getTitle()).build();
            }
        });

        this.modifiedMenus.add(menu);
    }

    public Menu getModifiedMenu(Menu menu) {
        modifyMenu(menu);

        return menu;
    }
}
