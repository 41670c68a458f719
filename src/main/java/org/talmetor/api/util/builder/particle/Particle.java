/*
 * Plain holder for a particle effect: where it plays, which Bukkit particle, how many, and the
 * spread along each axis. Fields start at null or zero; the utility test shows ParticleBuilder
 * supplying EXPLOSION and 50 when particle and amount are left unset.
 */
package org.talmetor.api.util.builder.particle;

import org.bukkit.Location;

/**
 * A particle effect, filled in by {@link ParticleBuilder}.
 */
@SuppressWarnings("unused")
public class Particle {

    private Location location;
    /**
     * Fully qualified because this class is itself named Particle and would shadow Bukkit's type.
     */
    private org.bukkit.Particle particle;
    private int amount;
    private double offsetX;
    private double offsetY;
    private double offsetZ;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public org.bukkit.Particle getParticle() {
        return particle;
    }

    public void setParticle(org.bukkit.Particle particle) {
        this.particle = particle;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public double getOffsetZ() {
        return offsetZ;
    }

    public void setOffsetZ(double offsetZ) {
        this.offsetZ = offsetZ;
    }
}
