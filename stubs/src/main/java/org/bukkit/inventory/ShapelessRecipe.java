// Stand-in for Bukkit's org.bukkit.inventory.ShapelessRecipe: ingredients in any arrangement.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.NamespacedKey;

public class ShapelessRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    /**
     * No limit here; Bukkit refuses a tenth ingredient.
     */
    public ShapelessRecipe addIngredient(ItemStack ingredient) {
        ingredients.add(ingredient);
        return this;
    }

    public List<ItemStack> getIngredientList() { return ingredients; }

    @Override
    public NamespacedKey getKey() { return key; }

    @Override
    public ItemStack getResult() { return result; }
}
