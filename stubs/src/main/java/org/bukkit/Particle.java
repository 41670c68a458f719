// Stand-in for Bukkit's org.bukkit.Particle: a few particle types.
package org.bukkit;

public enum Particle {
    EXPLOSION, FLAME, HEART
}
