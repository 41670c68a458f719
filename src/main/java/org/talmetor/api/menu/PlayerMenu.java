package org.talmetor.api.menu;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.talmetor.api.util.builder.item.ItemBuilder;

@SuppressWarnings({
        "unused",
})
public abstract class PlayerMenu extends PaginatedMenu {

    // Buttons are built once from players online at construction; later joins or quits are not
    // reflected.
    public PlayerMenu(String title, final Rows rows) {
        super(title, rows);

        int i = 0;
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (i > rows.getSlots() - 1) {
                // Past the last slot, a bottom-right button opens a new paginated menu with
                // the same title and rows, created on each access; no more heads are added.
                this.addButton(new MenuButton(rows.getBottomRight()) {
                    @Override
                    public Menu getMenu() {
                        return new PaginatedMenu(title, rows) {};
                    }

                    @Override
                    public ItemStack getItem() {
                        return null;
                    }
                });
                break;
            }

            this.addButton(new Button(i) {
                @Override
                public void onClick(Player player, Menu menu) {

                }

                @Override
                public ItemStack getItem() {
                    return new ItemBuilder().material(Material.PLAYER_HEAD).owner(player.getUniqueId()).build();
                }
            });
            i++;
        }
    }
}
