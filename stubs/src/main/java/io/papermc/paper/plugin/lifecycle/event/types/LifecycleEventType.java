// Stand-in for Paper's io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType: a kind of lifecycle event.
package io.papermc.paper.plugin.lifecycle.event.types;

import io.papermc.paper.plugin.lifecycle.event.handler.LifecycleEventHandler;
import io.papermc.paper.plugin.lifecycle.event.handler.configuration.LifecycleEventHandlerConfiguration;

public class LifecycleEventType<E> {
    /**
     * No priority setting, unlike Paper's prioritizable handler configuration.
     */
    public LifecycleEventHandlerConfiguration<E> newHandler(LifecycleEventHandler<? super E> handler) {
        return new LifecycleEventHandlerConfiguration<>(this, handler);
    }
}
