/*
 * Declares one set of chat, action bar, boss bar, title, sound and resource pack operations that
 * take plain strings and numbers. SingleMessenger implements it for one audience and
 * MultiMessenger for many, so callers use the same calls either way.
 */
package org.talmetor.api.util.messenger;

import net.kyori.adventure.bossbar.BossBar;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;

/**
 * Messenger interface is used to send messages, titles, boss bars, sounds, resource packs, etc...
 *
 * @see SingleMessenger
 * @see MultiMessenger
 */
public interface Messenger {

	void send(String message);

	void sendActionBar(String message);

	/**
	 * Progress is given as a percentage; SingleMessenger divides it by 100 before building the
	 * bar.
	 */
	void sendBossBar(String title, float progress, BossBar.Color color);

	void sendBossBar(String title, float progress, BossBar.Color color, BossBar.Overlay overlay);

	void sendTitle(String title, String subTitle);

	void sendTitle(String title, String subTitle, long fadeInTime, long stayTime, long fadeOutTime);

	void sendSound(Sound sound);

	void sendSound(Sound sound, float volume, float pitch);

	/**
	 * The sound is emitted from toFollow rather than from the receiving audience.
	 */
	void sendSound(Sound sound, float volume, float pitch, Entity toFollow);

	void sendCustomSound(String soundName);

	void sendCustomSound(String soundName, float volume, float pitch);

	void sendCustomSound(String soundName, float volume, float pitch, Entity toFollow);

	void sendResourcePack(String link, String hash);

	void sendResourcePack(String link, String hash, String prompt, boolean required);
}
