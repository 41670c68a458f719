// Stand-in for Bukkit's org.bukkit.persistence.PersistentDataType: the type of a value kept in a data container.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    PersistentDataType<Byte, Boolean> BOOLEAN = new PersistentDataType<>() { };
}
