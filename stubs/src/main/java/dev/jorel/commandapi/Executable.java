// Stand-in for CommandAPI's command and argument base: a node of a command tree with its permission, its player
// executor and its child arguments. A typed line walks down the tree word by word.
package dev.jorel.commandapi;

import dev.jorel.commandapi.arguments.Argument;
import dev.jorel.commandapi.executors.CommandArguments;
import dev.jorel.commandapi.executors.PlayerCommandExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class Executable<Impl extends Executable<Impl>> {
    private final String name;
    private final List<Argument<?>> children = new ArrayList<>();
    private String permission;
    private PlayerCommandExecutor executor;

    protected Executable(String name) { this.name = name; }

    public String getName() { return name; }

    @SuppressWarnings("unchecked")
    private Impl self() { return (Impl) this; }

    public Impl withPermission(String permission) {
        this.permission = permission;
        return self();
    }

    public Impl executesPlayer(PlayerCommandExecutor executor) {
        this.executor = executor;
        return self();
    }

    public Impl then(Argument<?> argument) {
        children.add(argument);
        return self();
    }

    /** Runs words[index..] from this node on; gives the error for the sender, or null once an executor ran. */
    String run(CommandSender sender, String[] words, int index, Map<String, Object> values) {
        if (permission != null && !sender.hasPermission(permission)) return "You do not have permission to run this command";
        if (index == words.length) {
            if (executor == null) return "Unknown or incomplete command";
            if (!(sender instanceof Player player)) return "This command can only be run by players";
            executor.run(player, new CommandArguments(values));
            return null;
        }
        String error = "Incorrect argument for command: " + words[index];
        for (Argument<?> child : children) {
            try {
                values.put(child.getName(), child.parse(words[index]));
            } catch (IllegalArgumentException e) {
                error = e.getMessage();
                continue;
            }
            return ((Executable<?>) child).run(sender, words, index + 1, values);
        }
        return error;
    }
}
