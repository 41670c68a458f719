// Stand-in for Bukkit's org.bukkit.Material: a few item types.
package org.bukkit;

public enum Material {
    AIR, STONE, STICK, DIAMOND, DIAMOND_SWORD, PAPER, IRON_DOOR, PLAYER_HEAD, LEATHER_CHESTPLATE, GRAY_STAINED_GLASS_PANE
}
