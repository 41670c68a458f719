// Stand-in for Paper's io.papermc.paper.registry.event.RegistryFreezeEvent: the last chance to add to a registry.
package io.papermc.paper.registry.event;

import io.papermc.paper.registry.tag.Tag;
import io.papermc.paper.registry.tag.TagKey;

public class RegistryFreezeEvent<T, B> {
    private final WritableRegistry<T, B> registry;

    public RegistryFreezeEvent(WritableRegistry<T, B> registry) { this.registry = registry; }

    public WritableRegistry<T, B> registry() { return registry; }

    public <V> Tag<V> getOrCreateTag(TagKey<V> tagKey) { return new Tag<>(tagKey); }
}
