// Stand-in for Bukkit's org.bukkit.inventory.Inventory: numbered slots with an owner; nothing shows its title here.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, Component title) {
        this.holder = holder;
        this.contents = new ItemStack[size];
    }

    public void setItem(int index, ItemStack item) { contents[index] = item; }

    public ItemStack[] getContents() { return contents.clone(); }

    public InventoryHolder getHolder(boolean useSnapshot) { return holder; }
}
