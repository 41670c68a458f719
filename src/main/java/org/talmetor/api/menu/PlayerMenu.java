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
        this(title, rows, 0);
    }

    // The players before skip are on earlier pages.
    private PlayerMenu(String title, final Rows rows, final int skip) {
        super(title, rows);

        int i = 0;
        for (Player player : Bukkit.getOnlinePlayers().stream().skip(skip).toList()) {
            if (i > rows.getBottomRight()) {
                // Past the last slot, a bottom-right button opens the next page, with the same
                // title and rows, from the player under the button on; it is created on each
                // access, and no more heads are added here.
                this.addButton(new MenuButton(rows.getBottomRight()) {
                    @Override
                    public Menu getMenu() {
                        return new PlayerMenu(title, rows, skip + rows.getBottomRight()) {};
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
