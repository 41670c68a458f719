/*
 * Short helpers for registering listeners, iterating over online players and looking players up by
 * UUID, bound to the plugin instance.
 */
package org.talmetor.api.util;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.talmetor.api.TalmetorPlugin;

public final class PluginUtil {

    /**
     * This is read once, when the class is initialised, so the plugin instance must exist before
     * PluginUtil is first used.
     */
    private static final TalmetorPlugin instance = TalmetorPlugin.getInstance();

    private PluginUtil() {}

    public static void registerListener(Listener listener) {
        instance.getServer().getPluginManager().registerEvents(listener, instance);
    }

    public static void unregisterListener(Listener listener) {
        HandlerList.unregisterAll(listener);
    }

    public static void forEachPlayer(Consumer<Player> playerConsumer) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            playerConsumer.accept(player);
        }
    }

    public static OfflinePlayer getOfflinePlayerFromUuid(UUID uuid) {
        return Bukkit.getOfflinePlayer(uuid);
    }

    public static Player getPlayerFromUuid(UUID uuid) {
        // Bukkit returns null here when that player is not online.
        return Bukkit.getPlayer(uuid);
    }

}
