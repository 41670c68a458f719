// Stand-in for CommandAPI's dev.jorel.commandapi.executors.PlayerCommandExecutor: runs a command for a player.
package dev.jorel.commandapi.executors;

import org.bukkit.entity.Player;

@FunctionalInterface
public interface PlayerCommandExecutor {
    void run(Player player, CommandArguments args);
}
