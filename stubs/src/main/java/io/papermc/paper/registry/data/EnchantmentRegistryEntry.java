// Stand-in for Paper's io.papermc.paper.registry.data.EnchantmentRegistryEntry: what an enchantment is registered with.
package io.papermc.paper.registry.data;

import io.papermc.paper.registry.tag.Tag;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;

/**
 * A class with a public builder subclass here, where Paper's entry and builder are interfaces
 * supplied by the registry event.
 */
public class EnchantmentRegistryEntry {
    protected Component description;
    protected Tag<ItemType> supportedItems;
    protected int anvilCost;
    protected int maxLevel;
    protected int weight;
    protected EnchantmentCost minimumCost;
    protected EnchantmentCost maximumCost;
    protected List<EquipmentSlotGroup> activeSlots = List.of();

    public record EnchantmentCost(int baseCost, int additionalPerLevelCost) {
        public static EnchantmentCost of(int baseCost, int additionalPerLevelCost) {
            return new EnchantmentCost(baseCost, additionalPerLevelCost);
        }
    }

    /**
     * This and the other getters return null when unset; Paper throws for an unset description,
     * supported items or cost.
     */
    public Component description() { return description; }

    public Tag<ItemType> supportedItems() { return supportedItems; }

    public int anvilCost() { return anvilCost; }

    public int maxLevel() { return maxLevel; }

    public int weight() { return weight; }

    public EnchantmentCost minimumCost() { return minimumCost; }

    public EnchantmentCost maximumCost() { return maximumCost; }

    public List<EquipmentSlotGroup> activeSlots() { return activeSlots; }

    public static class Builder extends EnchantmentRegistryEntry {
        public Builder description(Component description) {
            this.description = description;
            return this;
        }

        public Builder supportedItems(Tag<ItemType> supportedItems) {
            this.supportedItems = supportedItems;
            return this;
        }

        public Builder anvilCost(int anvilCost) {
            this.anvilCost = anvilCost;
            return this;
        }

        /**
         * Stores any number, unlike Paper's builder, which rejects a max level outside 1 to 255, a
         * weight outside 1 to 1024 and a negative anvil cost.
         */
        public Builder maxLevel(int maxLevel) {
            this.maxLevel = maxLevel;
            return this;
        }

        public Builder weight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder minimumCost(EnchantmentCost minimumCost) {
            this.minimumCost = minimumCost;
            return this;
        }

        public Builder maximumCost(EnchantmentCost maximumCost) {
            this.maximumCost = maximumCost;
            return this;
        }

        public Builder activeSlots(EquipmentSlotGroup... activeSlots) {
            this.activeSlots = List.of(activeSlots);
            return this;
        }
    }
}
