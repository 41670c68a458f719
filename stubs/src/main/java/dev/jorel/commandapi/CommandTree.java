// Stand-in for CommandAPI's dev.jorel.commandapi.CommandTree: a command built as a tree of arguments.
package dev.jorel.commandapi;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandTree extends Executable<CommandTree> {
    private String[] usage = new String[0];

    public CommandTree(String commandName) { super(commandName); }

    public CommandTree withUsage(String... usage) {
        this.usage = usage;
        return this;
    }

    public String[] getUsage() { return usage; }

    public void register(JavaPlugin plugin) { CommandAPI.register(this); }
}
