/*
 * Fluent builder that creates one CustomEnchantment up front and writes each value straight into
 * it, returning itself so calls can be chained. The varargs methods copy their arguments into a
 * new ArrayList, so later changes to the caller's array do not reach the enchantment. build()
 * returns that same instance without validation. Setter calls made after build(), and repeated
 * build() calls, all act on that one shared object.
 */
package org.talmetor.api.util.builder.enchantment;

import io.papermc.paper.registry.tag.TagKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;

/**
 * Enchantment builder for {@link CustomEnchantment}.
 *
 * @see CustomEnchantment
 */
public class CustomEnchantmentBuilder {

    /**
     * Created once per builder and never replaced; every builder method mutates this object.
     */
    private final CustomEnchantment customEnchantment;

    public CustomEnchantmentBuilder() {
        customEnchantment = new CustomEnchantment();
    }

    public CustomEnchantmentBuilder name(String name) {
        customEnchantment.setName(name);
        return this;
    }

    /**
     * Each call replaces the previous list rather than appending to it. Passing no tags stores an
     * empty list, while a null array makes Collections.addAll throw NullPointerException.
     */
    @SuppressWarnings("deprecation")
    public CustomEnchantmentBuilder supportedItems(TagKey<ItemType>... supportedItems) {
        List<TagKey<ItemType>> supportedItemsList = new ArrayList<>();
        Collections.addAll(supportedItemsList, supportedItems);
        customEnchantment.setSupportedItems(supportedItemsList);
        return this;
    }

    public CustomEnchantmentBuilder anvilCost(int anvilCost) {
        customEnchantment.setAnvilCost(anvilCost);
        return this;
    }

    public CustomEnchantmentBuilder maxLevel(int maxLevel) {
        customEnchantment.setMaxLevel(maxLevel);
        return this;
    }

    public CustomEnchantmentBuilder weight(int weight) {
        customEnchantment.setWeight(weight);
        return this;
    }

    public CustomEnchantmentBuilder minimumCost(int minimumCost) {
        customEnchantment.setMinimumCost(minimumCost);
        return this;
    }

    public CustomEnchantmentBuilder maximumCost(int maximumCost) {
        customEnchantment.setMaximumCost(maximumCost);
        return this;
    }

    public CustomEnchantmentBuilder costIncreasePerLevel(int costIncreasePerLevel) {
        customEnchantment.setCostIncreasePerLevel(costIncreasePerLevel);
        return this;
    }

    /**
     * Behaves like supportedItems: the new list replaces the old one, and no arguments gives an
     * empty list.
     */
    public CustomEnchantmentBuilder activeSlots(EquipmentSlotGroup... activeSlots) {
        List<EquipmentSlotGroup> activeSlotsList = new ArrayList<>();
        Collections.addAll(activeSlotsList, activeSlots);
        customEnchantment.setActiveSlots(activeSlotsList);
        return this;
    }
    /**
     * No defaults are filled in, so unset ints stay zero and unset lists stay null.
     */
    public CustomEnchantment build() {
        return customEnchantment;
    }
}
