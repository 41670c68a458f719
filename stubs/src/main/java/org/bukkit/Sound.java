// Stand-in for Paper's org.bukkit.Sound: a few named sounds, each an Adventure sound type as in Paper.
package org.bukkit;

import net.kyori.adventure.key.Key;

import org.jetbrains.annotations.NotNull;

public enum Sound implements net.kyori.adventure.sound.Sound.Type {
    ENTITY_EXPERIENCE_ORB_PICKUP("entity.experience_orb.pickup"),
    BLOCK_NOTE_BLOCK_PLING("block.note_block.pling");

    private final Key key;

    Sound(String key) { this.key = Key.key(key); }

    @Override
    public @NotNull Key key() { return key; }
}
