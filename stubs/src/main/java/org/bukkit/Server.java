// Stand-in for Bukkit's org.bukkit.Server: online players, events, scheduler and recipes of the stand-in host.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final Map<NamespacedKey, Recipe> recipes = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public void addPlayer(Player player) { players.put(player.getUniqueId(), player); }

    public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableCollection(players.values()); }

    public Player getPlayer(UUID uuid) { return players.get(uuid); }

    /**
     * Only an exact, case-sensitive name matches here; Bukkit also falls back to a
     * case-insensitive prefix of an online player's name.
     */
    public Player getPlayer(String name) {
        return players.values().stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        Player player = getPlayer(uuid);
        return player != null ? player : () -> uuid;
    }

    public boolean addRecipe(Recipe recipe) { return recipes.putIfAbsent(recipe.getKey(), recipe) == null; }

    public Recipe getRecipe(NamespacedKey key) { return recipes.get(key); }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }
}
