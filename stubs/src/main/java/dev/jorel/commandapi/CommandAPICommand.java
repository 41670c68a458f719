// Stand-in for CommandAPI's dev.jorel.commandapi.CommandAPICommand: a command with its arguments.
package dev.jorel.commandapi;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandAPICommand extends Executable<CommandAPICommand> {
    public CommandAPICommand(String commandName) { super(commandName); }

    public void register(JavaPlugin plugin) { CommandAPI.register(this); }
}
