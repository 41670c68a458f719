// Stand-in for Bukkit's org.bukkit.NamespacedKey: "namespace:key", the namespace of a plug-in being its name in lower case.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    @Override
    public String toString() { return namespace + ":" + key; }
}
