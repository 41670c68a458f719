/*
 * Fluent builder that fills in one Particle object and returns it from build(), with defaults for
 * values left unset. Each add method replaces the earlier value rather than adding to it, despite
 * the method names.
 */
package org.talmetor.api.util.builder.particle;

import org.bukkit.Location;

/**
 * Particle builder used to create custom particles.
 * Can be used with the {@link Particle} class.
 */
@SuppressWarnings("unused")
public class ParticleBuilder {

    private final Particle particle;

    public ParticleBuilder() {
        particle = new Particle();
    }

    public ParticleBuilder addLocation(Location location) {
        particle.setLocation(location);
        return this;
    }

    /**
     * Takes the Bukkit particle type, which is a different class from this package's Particle
     * holder of the same name.
     */
    public ParticleBuilder addParticle(org.bukkit.Particle particle) {
        this.particle.setParticle(particle);
        return this;
    }

    public ParticleBuilder addAmount(int amount) {
        particle.setAmount(amount);
        return this;
    }

    public ParticleBuilder addOffsetX(double offsetX) {
        particle.setOffsetX(offsetX);
        return this;
    }

    public ParticleBuilder addOffsetY(double offsetY) {
        particle.setOffsetY(offsetY);
        return this;
    }

    public ParticleBuilder addOffsetZ(double offsetZ) {
        particle.setOffsetZ(offsetZ);
        return this;
    }

    /**
     * A null type becomes EXPLOSION and an amount of zero becomes 50, so an explicit amount of
     * zero cannot be kept. The same instance is returned every time, so it reflects any calls made
     * after build().
     */
    public Particle build() {
        if (particle.getParticle() == null) {
            particle.setParticle(org.bukkit.Particle.EXPLOSION);
        }

        if (particle.getAmount() == 0) {
            particle.setAmount(50);
        }

        return particle;
    }
}
