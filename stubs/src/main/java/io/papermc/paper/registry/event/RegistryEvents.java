// Stand-in for Paper's io.papermc.paper.registry.event.RegistryEvents: the registries whose events a bootstrapper can handle.
package io.papermc.paper.registry.event;

import io.papermc.paper.registry.data.EnchantmentRegistryEntry;

import org.bukkit.enchantments.Enchantment;

public final class RegistryEvents {
    public static final RegistryEventProvider<Enchantment, EnchantmentRegistryEntry.Builder> ENCHANTMENT = new RegistryEventProvider<>();

    private RegistryEvents() { }
}
