/*
 * Sends messages, titles, boss bars, sounds and resource pack requests to one Adventure audience,
 * converting strings through AdventureUtil before each send. The shorter overloads fill in
 * defaults: volume and pitch of 1, a progress overlay for boss bars, null title times, and an
 * empty prompt with the required flag for resource packs. Nothing is cached, so every call builds
 * fresh objects. MultiMessenger creates one of these per audience for each call.
 */
package org.talmetor.api.util.messenger;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.bossbar.BossBar;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.talmetor.api.util.AdventureUtil;

public final class SingleMessenger implements Messenger {

    private final Audience audience;

    public SingleMessenger(Audience audience) {
        this.audience = audience;
    }

    @Override
    public void send(String message) {
        audience.sendMessage(AdventureUtil.createComponent(message));
    }

    @Override
    public void sendActionBar(String message) {
        audience.sendActionBar(AdventureUtil.createComponent(message));
    }

    @Override
    public void sendBossBar(String title, float progress, BossBar.Color color) {
        // Progress arrives as a percentage and is scaled to a fraction, so 75 becomes 0.75. Values
        // outside 0 to 100 are scaled but not clamped here.
        audience.showBossBar(AdventureUtil.createBossBar(title, (progress / 100.0F), color, BossBar.Overlay.PROGRESS));
    }

    @Override
    public void sendBossBar(String title, float progress, BossBar.Color color, BossBar.Overlay overlay) {
        audience.showBossBar(AdventureUtil.createBossBar(title, (progress / 100.0F), color, overlay));
    }

    @Override
    public void sendTitle(String title, String subTitle) {
        // Passes null times to createTitle instead of explicit timings.
        audience.showTitle(AdventureUtil.createTitle(title, subTitle, null));
    }

    @Override
    public void sendTitle(String title, String subTitle, long fadeInTime, long stayTime, long fadeOutTime) {
        // The three durations go through AdventureUtil.createTimes unchanged.
        audience.showTitle(AdventureUtil.createTitle(title, subTitle, AdventureUtil.createTimes(fadeInTime, stayTime, fadeOutTime)));
    }

    @Override
    public void sendSound(Sound sound) {
        // Emitter.self() plays the sound from the receiving audience itself.
        audience.playSound(AdventureUtil.createSound(sound, 1.0F, 1.0F), net.kyori.adventure.sound.Sound.Emitter.self());
    }

    @Override
    public void sendSound(Sound sound, float volume, float pitch) {
        audience.playSound(AdventureUtil.createSound(sound, volume, pitch), net.kyori.adventure.sound.Sound.Emitter.self());
    }

    @Override
    public void sendSound(Sound sound, float volume, float pitch, Entity toFollow) {
        // The sound is emitted from the given entity instead of the audience.
        audience.playSound(AdventureUtil.createSound(sound, volume, pitch), toFollow);
    }

    @Override
    public void sendCustomSound(String soundName) {
        // Plays the named sound without an emitter argument, at volume and pitch of 1.
        audience.playSound(AdventureUtil.createSound(soundName, 1.0F, 1.0F));
    }

    @Override
    public void sendCustomSound(String soundName, float volume, float pitch) {
        audience.playSound(AdventureUtil.createSound(soundName, volume, pitch));
    }

    @Override
    public void sendCustomSound(String soundName, float volume, float pitch, Entity toFollow) {
        audience.playSound(AdventureUtil.createSound(soundName, volume, pitch), toFollow);
    }

    @Override
    public void sendResourcePack(String link, String hash) {
        // The prompt is the empty string and the pack is marked as required.
        audience.sendResourcePacks(AdventureUtil.createResourcePackRequest(AdventureUtil.createResourcePackInfo(link, hash), "", true));
    }

    @Override
    public void sendResourcePack(String link, String hash, String prompt, boolean required) {
        // The caller's prompt and required flag are passed through unchanged.
        audience.sendResourcePacks(AdventureUtil.createResourcePackRequest(AdventureUtil.createResourcePackInfo(link, hash), prompt, required));
    }
}
