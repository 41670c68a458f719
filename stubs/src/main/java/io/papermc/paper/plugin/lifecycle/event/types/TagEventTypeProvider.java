// Stand-in for Paper's io.papermc.paper.plugin.lifecycle.event.types.TagEventTypeProvider: the tag events, one per registry.
package io.papermc.paper.plugin.lifecycle.event.types;

import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.tag.PreFlattenTagRegistrar;

import java.util.HashMap;
import java.util.Map;

/**
 * Only preFlatten here; Paper's provider also offers postFlatten tag events.
 */
public class TagEventTypeProvider {
    private final Map<RegistryKey<?>, LifecycleEventType<?>> preFlatten = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> LifecycleEventType<ReloadableRegistrarEvent<PreFlattenTagRegistrar<T>>> preFlatten(RegistryKey<T> registryKey) {
        return (LifecycleEventType<ReloadableRegistrarEvent<PreFlattenTagRegistrar<T>>>) preFlatten.computeIfAbsent(registryKey, key -> new LifecycleEventType<>());
    }
}
