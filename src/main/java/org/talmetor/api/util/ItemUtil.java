/*
 * Registers crafting recipes with the server under keys in the plugin's namespace, built from a
 * recipe name, a result and a list of ingredient items.
 */
package org.talmetor.api.util;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public final class ItemUtil {

    private ItemUtil() {}

    public static void createShapedRecipe(String recipeName, List<ItemStack> items, ItemStack resultItem, String... shape) {
        ShapedRecipe recipe = new ShapedRecipe(Keyer.createKey(recipeName), resultItem);
        recipe.shape(shape);
        // Each row's key takes the next item of the list; the list itself is not modified.
        Iterator<ItemStack> ingredients = items.iterator();
        // Needs at least as many items as rows, or next() throws NoSuchElementException; extra
        // items are ignored.
        for (String row : shape) {
            row = row.strip();
            // Only a row's first character after stripping is bound, so a blank row throws. For
            // rows " A " and "B" the keys are A, then B.
            char key = row.charAt(0);
            recipe.setIngredient(key, ingredients.next());
        }
        Bukkit.addRecipe(recipe);
    }

    public static void createShapelessRecipe(String recipeName, List<ItemStack> items, ItemStack resultItem) {
        ShapelessRecipe recipe = new ShapelessRecipe(Keyer.createKey(recipeName), resultItem);
        for (ItemStack item : items) {
            recipe.addIngredient(item);
        }
        Bukkit.addRecipe(recipe);
    }

}
