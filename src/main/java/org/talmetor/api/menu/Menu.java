/*
 * Menu is a chest-style screen that is also the InventoryHolder of its own inventory, so
 * MenuListener can find the Menu behind a click through the holder. Buttons are kept in a list and
 * only written into the inventory when show runs, and each show calls getItem again. setFiller
 * fills the slots that are empty at that moment, so buttons shown later overwrite the filler in
 * their slots.
 */
package org.talmetor.api.menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.talmetor.api.util.AdventureUtil;
import org.talmetor.api.util.builder.item.ItemBuilder;

@SuppressWarnings({
        "unused",
})
public abstract class Menu implements InventoryHolder {

    private final Inventory inventory;
    private final String title;
    private final Rows rows;
    private final List<Button> buttons = new ArrayList<>();
    private boolean interactable;
    private Material filler;
    private boolean hasFiller;

    public Menu(String title, Rows rows) {
        this.title = title;
        this.rows = rows;

        // Passing this as holder is what links the inventory back to this menu for MenuListener;
        // the size comes from rows.getSlots().
        this.inventory = Bukkit.createInventory(this, rows.getSlots(), AdventureUtil.createComponent(title));
    }

    @Override
    public @NotNull Inventory getInventory() {
        return inventory;
    }

    public void show(Player player) {
        player.openInventory(this.inventory);

        // One inventory serves every viewer, so a show for one player also refreshes the button
        // items another viewer already sees.
        for (Button button : this.buttons)
            inventory.setItem(button.getSlot(), button.getItem());
    }

    public void hide(Player player) {
        // The check passes for any Menu on top, not only this one, and does nothing when a plain
        // inventory is open.
        if (player.getOpenInventory().getTopInventory().getHolder(false) instanceof Menu)
            player.closeInventory();
    }

    public void addButton(Button button) {
        this.buttons.add(button);
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public String getTitle() {
        return title;
    }

    public Rows getRows() {
        return rows;
    }

    public boolean isInteractable() {
        return interactable;
    }

    public void setInteractable(boolean interactable) {
        this.interactable = interactable;
    }

    public Material getFiller() {
        return filler;
    }

    public void setFiller(Material filler) {
        this.filler = filler;
        this.hasFiller = true;

        ItemStack[] contents = this.inventory.getContents();
        for (int i = 0; i < contents.length; i++) {
            // Only null slots get a nameless filler item; a 27-slot menu with buttons already
            // shown in 3 slots gets 24 filler items.
            if (contents[i] == null)
                this.inventory.setItem(i, new ItemBuilder().material(this.filler).name("").build());
        }
    }

    public boolean hasFiller() {
        return hasFiller;
    }
}
