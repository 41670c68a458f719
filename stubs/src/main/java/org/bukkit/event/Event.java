// Stand-in for Paper's org.bukkit.event.Event: an event, called on the listeners of its handler list.
package org.bukkit.event;

import org.jetbrains.annotations.NotNull;

public abstract class Event {
    public abstract @NotNull HandlerList getHandlers();

    /** Calls every registered listener; false when a listener cancelled the event. */
    public boolean callEvent() {
        getHandlers().call(this);
        return !(this instanceof Cancellable cancellable) || !cancellable.isCancelled();
    }
}
