// Stand-in for Paper's io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents.
package io.papermc.paper.plugin.lifecycle.event.types;

import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;

public final class LifecycleEvents {
    /**
     * Unlike Paper's, this type carries no owner or priority.
     */
    public static final LifecycleEventType<ReloadableRegistrarEvent<Commands>> COMMANDS = new LifecycleEventType<>();
    public static final TagEventTypeProvider TAGS = new TagEventTypeProvider();

    private LifecycleEvents() { }
}
