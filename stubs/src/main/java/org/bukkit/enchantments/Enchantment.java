// Stand-in for Bukkit's org.bukkit.enchantments.Enchantment: a few vanilla enchantments with their usual maximum level.
package org.bukkit.enchantments;

public enum Enchantment {
    SHARPNESS(5), UNBREAKING(3), MENDING(1);

    private final int maxLevel;

    Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    public int getMaxLevel() { return maxLevel; }
}
