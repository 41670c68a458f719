/*
 * Creates NamespacedKeys, by default in the plugin's namespace, checks items' persistent data for
 * them, and turns names into key text.
 */
package org.talmetor.api.util;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.talmetor.api.TalmetorPlugin;

public final class Keyer {

    private Keyer() {}

    public static NamespacedKey createKey(String key) {
        return new NamespacedKey(TalmetorPlugin.getInstance(), key);
    }

    public static NamespacedKey createKey(String namespace, String key) {
        return new NamespacedKey(namespace, key);
    }

    public static boolean hasKey(ItemStack item, String key) {
        // Looks the key up in the plugin's namespace, whatever data type is stored under it.
        return item.getItemMeta().getPersistentDataContainer().has(createKey(key));
    }

    public static boolean hasKey(ItemStack item, String namespace, String key) {
        return item.getItemMeta().getPersistentDataContainer().has(createKey(namespace, key));
    }

    public static String formatKey(String key) {
        char[] keyCharacters = key.toCharArray();
        for (int i = 0; i < keyCharacters.length; i++) {
            if (keyCharacters[i] == ' ') {
                keyCharacters[i] = '_';
            }
        }
        // Only spaces are replaced before lowercasing, so "Fire Sword" becomes "fire_sword".
        return new String(keyCharacters).toLowerCase();
    }

}
