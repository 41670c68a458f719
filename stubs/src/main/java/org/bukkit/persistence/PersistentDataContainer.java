// Stand-in for Bukkit's org.bukkit.persistence.PersistentDataContainer: keyed values stored on an item.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

/**
 * Ignores type and stores value unconverted, unlike Bukkit, which converts via the type.
 */
public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values;

    public PersistentDataContainer() { values = new HashMap<>(); }

    public PersistentDataContainer(PersistentDataContainer other) { values = new HashMap<>(other.values); }

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { values.put(key, value); }

    public boolean has(NamespacedKey key) { return values.containsKey(key); }
}
