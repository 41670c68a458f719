// Stand-in for Paper's org.bukkit.inventory.meta.ItemMeta: an item's name, lore, enchantments, data and model.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable {
    private Component displayName;
    private List<Component> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private PersistentDataContainer container = new PersistentDataContainer();
    private Integer customModelData;

    public void displayName(Component displayName) { this.displayName = displayName; }

    public Component displayName() { return displayName; }

    public void lore(List<Component> lore) { this.lore = lore == null ? null : List.copyOf(lore); }

    public List<Component> lore() { return lore; }

    /** Without ignoreLevelRestriction, a level over the enchantment's maximum is refused. */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Only the maximum is checked: a level under 1 is taken here, and setting the same level
        // again returns true, where Bukkit returns false for both.
        if (!ignoreLevelRestriction && level > enchantment.getMaxLevel()) return false;
        enchants.put(enchantment, level);
        return true;
    }

    public Map<Enchantment, Integer> getEnchants() { return Map.copyOf(enchants); }

    public PersistentDataContainer getPersistentDataContainer() { return container; }

    public void setCustomModelData(Integer customModelData) { this.customModelData = customModelData; }

    public Integer getCustomModelData() { return customModelData; }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.container = new PersistentDataContainer(container);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
