// Stand-in for CommandAPI's dev.jorel.commandapi.CommandAPI: keeps the registered commands and, once enabled, runs the
// command lines that the host hands it.
package dev.jorel.commandapi;

import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.CommandSender;

public final class CommandAPI {
    private static final Map<String, Executable<?>> COMMANDS = new HashMap<>();
    private static CommandAPIBukkitConfig config;
    private static boolean enabled;

    private CommandAPI() { }

    public static void onLoad(CommandAPIBukkitConfig config) { CommandAPI.config = config; }

    public static void onEnable() {
        if (config == null) throw new IllegalStateException("CommandAPI.onLoad must be called before onEnable");
        enabled = true;
    }

    static void register(Executable<?> command) { COMMANDS.put(command.getName(), command); }

    /** The host's part: runs a command line typed without its slash; false when no such command is registered. */
    public static boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Executable<?> command = enabled ? COMMANDS.get(words[0]) : null;
        if (command == null) return false;
        String error = command.run(sender, words, 1, new HashMap<>());
        if (error != null) sender.sendMessage(Component.text(error, NamedTextColor.RED));
        return true;
    }
}
