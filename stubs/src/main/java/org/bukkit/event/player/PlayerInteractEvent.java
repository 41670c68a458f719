// Stand-in for Bukkit's org.bukkit.event.player.PlayerInteractEvent: a player clicks, maybe holding an item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * Unlike Bukkit's, not Cancellable and without block, face or hand, so listeners cannot deny the
 * interaction.
 */
public class PlayerInteractEvent extends Event {
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private final Player player;
    private final Action action;
    private final ItemStack item;

    public PlayerInteractEvent(Player who, Action action, ItemStack item) {
        this.player = who;
        this.action = action;
        this.item = item;
    }

    public Player getPlayer() { return player; }

    public Action getAction() { return action; }

    public boolean hasItem() { return item != null; }

    @Override
    public @NotNull HandlerList getHandlers() { return HANDLER_LIST; }

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
}
