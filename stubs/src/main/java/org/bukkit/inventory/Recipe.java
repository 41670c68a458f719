// Stand-in for Bukkit's org.bukkit.inventory.Recipe: a keyed recipe with its result.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {
    NamespacedKey getKey();

    ItemStack getResult();
}
