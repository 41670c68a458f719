// Stand-in for Paper's io.papermc.paper.registry.TypedKey: a key inside one registry.
package io.papermc.paper.registry;

import net.kyori.adventure.key.Key;

public record TypedKey<T>(RegistryKey<T> registryKey, Key key) {
    public static <T> TypedKey<T> create(RegistryKey<T> registryKey, Key key) { return new TypedKey<>(registryKey, key); }
}
