// Stand-in for Bukkit's org.bukkit.inventory.meta.LeatherArmorMeta: the meta of dyeable leather armour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    public void setColor(Color color) { this.color = color; }

    public Color getColor() { return color; }
}
