// Stand-in for Bukkit's org.bukkit.event.HandlerList: the listener methods registered for one event class and its
// subclasses that have no list of their own.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerList {
    private static final List<HandlerList> ALL = new CopyOnWriteArrayList<>();

    private record Handler(Listener listener, Method method) { }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public HandlerList() { ALL.add(this); }

    public void register(Listener listener, Method method) { handlers.add(new Handler(listener, method)); }

    public static void unregisterAll(Listener listener) {
        for (HandlerList list : ALL) list.handlers.removeIf(handler -> handler.listener() == listener);
    }

    void call(Event event) {
        for (Handler handler : handlers) {
            // A list is shared with subclasses, so a method only gets the events its parameter accepts.
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
