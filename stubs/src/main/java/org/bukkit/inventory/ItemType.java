// Stand-in for Paper's org.bukkit.inventory.ItemType: the type that item tags are keyed by.
package org.bukkit.inventory;

public interface ItemType {
}
