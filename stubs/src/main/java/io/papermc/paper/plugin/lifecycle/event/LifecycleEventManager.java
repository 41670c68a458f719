// Stand-in for Paper's io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager: handlers by lifecycle event
// type, run when the host fires that event.
package io.papermc.paper.plugin.lifecycle.event;

import io.papermc.paper.plugin.lifecycle.event.handler.LifecycleEventHandler;
import io.papermc.paper.plugin.lifecycle.event.handler.configuration.LifecycleEventHandlerConfiguration;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleEventManager<O> {
    private final Map<LifecycleEventType<?>, List<LifecycleEventHandler<?>>> handlers = new HashMap<>();

    public <E> void registerEventHandler(LifecycleEventType<E> eventType, LifecycleEventHandler<? super E> handler) {
        handlers.computeIfAbsent(eventType, type -> new ArrayList<>()).add(handler);
    }

    public <E> void registerEventHandler(LifecycleEventHandlerConfiguration<E> configuration) {
        registerEventHandler(configuration.eventType(), configuration.handler());
    }

    /** The host's part: runs the handlers registered for the event's type. */
    @SuppressWarnings("unchecked")
    public <E> void fire(LifecycleEventType<E> eventType, E event) {
        for (LifecycleEventHandler<?> handler : handlers.getOrDefault(eventType, List.of())) {
            ((LifecycleEventHandler<? super E>) handler).run(event);
        }
    }
}
