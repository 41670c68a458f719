// Stand-in for Bukkit's org.bukkit.inventory.ShapedRecipe: rows of symbols, each symbol standing for an ingredient.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, ItemStack> ingredients = new LinkedHashMap<>();
    private String[] rows = new String[0];

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    /**
     * Rows are not checked; Bukkit wants one to three rows of equal length, one to three symbols
     * each.
     */
    public ShapedRecipe shape(String... shape) {
        this.rows = shape.clone();
        return this;
    }

    public ShapedRecipe setIngredient(char key, ItemStack ingredient) {
        if (!String.join("", rows).contains(String.valueOf(key)))
            throw new IllegalArgumentException("Symbol " + key + " does not appear in the shape");
        ingredients.put(key, ingredient);
        return this;
    }

    public Map<Character, ItemStack> getIngredientMap() { return ingredients; }

    @Override
    public NamespacedKey getKey() { return key; }

    @Override
    public ItemStack getResult() { return result; }
}
