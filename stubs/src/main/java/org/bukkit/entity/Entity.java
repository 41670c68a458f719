// Stand-in for Paper's org.bukkit.entity.Entity: an entity, which can emit sounds as in Paper.
package org.bukkit.entity;

import net.kyori.adventure.sound.Sound;

public interface Entity extends Sound.Emitter {
}
