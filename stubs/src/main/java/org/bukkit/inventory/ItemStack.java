// Stand-in for Paper's org.bukkit.inventory.ItemStack: a material, an amount and a meta that is handed out as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        this.meta = switch (type) {
            case LEATHER_CHESTPLATE -> new LeatherArmorMeta();
            case PLAYER_HEAD -> new SkullMeta();
            default -> new ItemMeta();
        };
    }

    public static ItemStack of(Material type, int amount) { return new ItemStack(type, amount); }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public ItemMeta getItemMeta() { return meta.clone(); }

    /**
     * Always true here; Bukkit answers false for a meta unfit for the item's type and clears the
     * meta on null, which throws here.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }
}
