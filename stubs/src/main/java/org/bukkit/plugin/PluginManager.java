// Stand-in for Bukkit's org.bukkit.plugin.PluginManager: registers a listener's @EventHandler methods in the handler
// list that each event class's static getHandlerList() gives (inherited from a parent where it has none).
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) continue;
            Class<?> eventClass = method.getParameterTypes()[0];
            try {
                method.setAccessible(true);
                ((HandlerList) eventClass.getMethod("getHandlerList").invoke(null)).register(listener, method);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No static getHandlerList method in " + eventClass.getName(), e);
            }
        }
    }
}
