// Stand-in for CommandAPI's dev.jorel.commandapi.CommandAPIBukkitConfig: the plug-in that loads CommandAPI.
package dev.jorel.commandapi;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandAPIBukkitConfig {
    private final JavaPlugin plugin;

    public CommandAPIBukkitConfig(JavaPlugin plugin) { this.plugin = plugin; }
}
