// Stand-in for Paper's org.bukkit.command.CommandSender: whoever sends a command, an Adventure audience.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

public interface CommandSender extends Audience {
    String getName();

    boolean hasPermission(String permission);
}
