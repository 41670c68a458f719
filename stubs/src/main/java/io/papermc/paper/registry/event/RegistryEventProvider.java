// Stand-in for Paper's io.papermc.paper.registry.event.RegistryEventProvider: the lifecycle events of one registry.
package io.papermc.paper.registry.event;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType;

public class RegistryEventProvider<T, B> {
    private final LifecycleEventType<RegistryFreezeEvent<T, B>> freeze = new LifecycleEventType<>();

    public LifecycleEventType<RegistryFreezeEvent<T, B>> freeze() { return freeze; }
}
