// Stand-in for Bukkit's org.bukkit.Bukkit: the static door to the one running stand-in Server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;

public final class Bukkit {
    private static Server server;

    private Bukkit() { }

    public static void setServer(Server server) { Bukkit.server = server; }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static Player getPlayer(UUID uuid) { return server.getPlayer(uuid); }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) { return server.getOfflinePlayer(uuid); }

    /**
     * Any size is accepted here, where Bukkit refuses one that is not a multiple of 9 from 9 to
     * 54.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, Component title) {
        return new Inventory(holder, size, title);
    }

    public static boolean addRecipe(Recipe recipe) { return server.addRecipe(recipe); }

    public static Recipe getRecipe(NamespacedKey key) { return server.getRecipe(key); }
}
