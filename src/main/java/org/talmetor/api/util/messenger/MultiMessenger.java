/*
 * Fans each Messenger call out to every audience in a collection by wrapping each one in a new
 * SingleMessenger and delegating to it. As a result, conversion and defaults match the
 * single-audience case exactly. The collection is stored by reference and read on every call, so
 * audiences added or removed later are reached by the next call. Audiences are served in the
 * collection's iteration order. An exception from one audience stops the loop before the remaining
 * audiences are reached.
 */
package org.talmetor.api.util.messenger;

import java.util.Collection;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.bossbar.BossBar;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;

public final class MultiMessenger implements Messenger {

    /**
     * Not copied. A null collection makes every method throw NullPointerException when its loop
     * starts.
     */
    private Collection<? extends Audience> audiences;

    public MultiMessenger(Collection<? extends Audience> audiences) {
        this.audiences = audiences;
    }

    @Override
    public void send(String message) {
        for (Audience audience : audiences) {
            // A throwaway SingleMessenger is made for each audience on each call; it holds nothing
            // but the audience, so nothing is lost by not reusing it. An empty collection sends
            // nothing and raises no error.
            new SingleMessenger(audience).send(message);
        }
    }

    @Override
    public void sendActionBar(String message) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendActionBar(message);
        }
    }

    @Override
    public void sendBossBar(String title, float progress, BossBar.Color color) {
        for (Audience audience : audiences) {
            // AdventureUtil.createBossBar runs once per audience here, not once for the whole
            // group.
            new SingleMessenger(audience).sendBossBar(title, progress, color);
        }
    }

    @Override
    public void sendBossBar(String title, float progress, BossBar.Color color, BossBar.Overlay overlay) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendBossBar(title, progress, color, overlay);
        }
    }

    @Override
    public void sendTitle(String title, String subTitle) {
        for (Audience audience : audiences) {
            // Each audience gets its title through SingleMessenger's two-argument form, so the
            // title times are null.
            new SingleMessenger(audience).sendTitle(title, subTitle);
        }
    }

    @Override
    public void sendTitle(String title, String subTitle, long fadeInTime, long stayTime, long fadeOutTime) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendTitle(title, subTitle, fadeInTime, stayTime, fadeOutTime);
        }
    }

    @Override
    public void sendSound(Sound sound) {
        for (Audience audience : audiences) {
            // Each audience hears the sound at volume and pitch 1, emitted from itself.
            new SingleMessenger(audience).sendSound(sound);
        }
    }

    @Override
    public void sendSound(Sound sound, float volume, float pitch) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendSound(sound, volume, pitch);
        }
    }

    @Override
    public void sendSound(Sound sound, float volume, float pitch, Entity toFollow) {
        for (Audience audience : audiences) {
            // Every audience hears the sound emitted from the same entity.
            new SingleMessenger(audience).sendSound(sound, volume, pitch, toFollow);
        }
    }

    @Override
    public void sendCustomSound(String soundName) {
        for (Audience audience : audiences) {
            // Each audience gets the custom sound with volume and pitch of 1 and no emitter.
            new SingleMessenger(audience).sendCustomSound(soundName);
        }
    }

    @Override
    public void sendCustomSound(String soundName, float volume, float pitch) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendCustomSound(soundName, volume, pitch);
        }
    }

    @Override
    public void sendCustomSound(String soundName, float volume, float pitch, Entity toFollow) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendCustomSound(soundName, volume, pitch, toFollow);
        }
    }

    @Override
    public void sendResourcePack(String link, String hash) {
        for (Audience audience : audiences) {
            // Each audience gets its own resource pack request, with an empty prompt and marked as
            // required, the same as in SingleMessenger.
            new SingleMessenger(audience).sendResourcePack(link, hash);
        }
    }

    @Override
    public void sendResourcePack(String link, String hash, String prompt, boolean required) {
        for (Audience audience : audiences) {
            new SingleMessenger(audience).sendResourcePack(link, hash, prompt, required);
        }
    }
}
