// Stand-in for Bukkit's org.bukkit.Location: a point in the (only) world.
package org.bukkit;

public record Location(double x, double y, double z) { }
