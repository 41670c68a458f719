// Stand-in for Paper's io.papermc.paper.registry.tag.TagKey: names a tag of a registry, such as the items a tag holds.
package io.papermc.paper.registry.tag;

import io.papermc.paper.registry.RegistryKey;

import net.kyori.adventure.key.Key;

public record TagKey<T>(RegistryKey<T> registryKey, Key key) {
    public static <T> TagKey<T> create(RegistryKey<T> registryKey, Key key) { return new TagKey<>(registryKey, key); }
}
