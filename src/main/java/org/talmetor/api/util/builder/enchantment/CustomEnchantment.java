/*
 * Holds the settings of one custom enchantment as plain mutable fields with getters and setters,
 * and does no checking or deriving of its own. CustomEnchantmentBuilder fills it in through the
 * setters and returns that same instance. Each field stays null or zero until something sets it.
 * Lists are stored and returned by reference, so whoever holds a list shares it with this object.
 */
package org.talmetor.api.util.builder.enchantment;

import io.papermc.paper.registry.tag.TagKey;

import java.util.List;

import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;

/**
 * This class represents a custom enchantment.
 */
@SuppressWarnings("unused")
public class CustomEnchantment {

    private String name;

    @SuppressWarnings("deprecation")
    private List<TagKey<ItemType>> supportedItems;
    /**
     * None of the int settings is range-checked, so zero and negative values are kept exactly as
     * given.
     */
    private int anvilCost;
    private int maxLevel;
    private int weight;
    private int minimumCost;
    private int maximumCost;
    private int costIncreasePerLevel;
    private List<EquipmentSlotGroup> activeSlots;

    /**
     * Each call makes a new builder, and that builder creates its own new instance, so settings
     * from one build never carry into another.
     */
    public static CustomEnchantmentBuilder builder() {
        return new CustomEnchantmentBuilder();
    }

    /**
     * The no-argument constructor leaves every int at zero and every reference at null; the
     * builder depends on this starting state.
     */
    public CustomEnchantment() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("deprecation")
    public List<TagKey<ItemType>> getSupportedItems() {
        return supportedItems;
    }

    @SuppressWarnings("deprecation")
    public void setSupportedItems(List<TagKey<ItemType>> supportedItems) {
        this.supportedItems = supportedItems;
    }

    public int getAnvilCost() {
        return anvilCost;
    }

    public void setAnvilCost(int anvilCost) {
        this.anvilCost = anvilCost;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getMinimumCost() {
        return minimumCost;
    }

    public void setMinimumCost(int minimumCost) {
        this.minimumCost = minimumCost;
    }

    public int getMaximumCost() {
        return maximumCost;
    }

    public void setMaximumCost(int maximumCost) {
        this.maximumCost = maximumCost;
    }

    public int getCostIncreasePerLevel() {
        return costIncreasePerLevel;
    }

    public void setCostIncreasePerLevel(int costIncreasePerLevel) {
        this.costIncreasePerLevel = costIncreasePerLevel;
    }

    public List<EquipmentSlotGroup> getActiveSlots() {
        return activeSlots;
    }

    public void setActiveSlots(List<EquipmentSlotGroup> activeSlots) {
        this.activeSlots = activeSlots;
    }
}
