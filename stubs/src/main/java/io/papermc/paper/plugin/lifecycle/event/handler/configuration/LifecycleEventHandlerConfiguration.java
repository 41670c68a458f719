// Stand-in for Paper's io.papermc.paper.plugin.lifecycle.event.handler.configuration.LifecycleEventHandlerConfiguration:
// a handler with the event type it is for.
package io.papermc.paper.plugin.lifecycle.event.handler.configuration;

import io.papermc.paper.plugin.lifecycle.event.handler.LifecycleEventHandler;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType;

public record LifecycleEventHandlerConfiguration<E>(LifecycleEventType<E> eventType, LifecycleEventHandler<? super E> handler) { }
