// Stand-in for Paper's io.papermc.paper.registry.RegistryKey: names a registry.
package io.papermc.paper.registry;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemType;

/**
 * A bare path, unlike Paper's namespaced registry key.
 */
public record RegistryKey<T>(String path) {
    public static final RegistryKey<Enchantment> ENCHANTMENT = new RegistryKey<>("enchantment");
    public static final RegistryKey<ItemType> ITEM = new RegistryKey<>("item");
}
