// Stand-in for Paper's org.bukkit.entity.Player: a joined player of the stand-in host. It holds the permissions of
// its join line, and records and prints at the console, as "[NAME] ...", everything it receives.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.resource.ResourcePackRequest;
import net.kyori.adventure.sound.Sound;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.title.Title;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.jetbrains.annotations.NotNull;

public class Player implements Entity, CommandSender, OfflinePlayer {
    private final String name;
    private final UUID uuid;
    private final Set<String> permissions;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final Inventory craftingInventory = new Inventory(null, 5, Component.text("Crafting"));
    private InventoryView openInventory = new InventoryView(this, craftingInventory);

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.permissions = permissions;
    }

    @Override
    public String getName() { return name; }

    @Override
    public UUID getUniqueId() { return uuid; }

    /**
     * Only names in the given set count; Bukkit also grants by permission defaults and operator
     * status.
     */
    @Override
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    /** What this player received, oldest first: plain message text, or "kind: details" for anything else. */
    public List<String> getReceived() { return received; }

    /**
     * Swaps the view without the InventoryOpenEvent that Bukkit fires and lets listeners cancel.
     */
    public void openInventory(Inventory inventory) { openInventory = new InventoryView(this, inventory); }

    public InventoryView getOpenInventory() { return openInventory; }

    /**
     * No InventoryCloseEvent is fired, unlike Bukkit.
     */
    public void closeInventory() { openInventory = new InventoryView(this, craftingInventory); }

    private void receive(String text) {
        received.add(text);
        System.out.println("[" + name + "] " + text);
    }

    private static String plain(Component component) {
        return component == null ? "" : PlainTextComponentSerializer.plainText().serialize(component);
    }

    @Override
    public void sendMessage(@NotNull Component message) { receive(plain(message)); }

    @Override
    public void sendActionBar(@NotNull Component message) { receive("action bar: " + plain(message)); }

    @Override
    public void showBossBar(@NotNull BossBar bar) {
        // Records the bar as it is now; Adventure keeps a shown bar updated for the viewer, which
        // nothing tracks here.
        receive("boss bar: " + plain(bar.name()) + " " + bar.progress() + " " + bar.color() + " " + bar.overlay());
    }

    @Override
    public void showTitle(@NotNull Title title) {
        Title.Times times = title.times();
        receive("title: " + plain(title.title()) + " / " + plain(title.subtitle()) + (times == null ? ""
                : " " + times.fadeIn().toSeconds() + "s " + times.stay().toSeconds() + "s " + times.fadeOut().toSeconds() + "s"));
    }

    @Override
    public void playSound(@NotNull Sound sound) { receive("sound: " + describe(sound) + " at its position"); }

    @Override
    public void playSound(@NotNull Sound sound, Sound.@NotNull Emitter emitter) {
        String from = emitter == Sound.Emitter.self() ? "self" : emitter instanceof Player player ? player.getName() : "entity";
        receive("sound: " + describe(sound) + " from " + from);
    }

    private static String describe(Sound sound) {
        return sound.name().asString() + " " + sound.source() + " " + sound.volume() + " " + sound.pitch();
    }

    @Override
    public void sendResourcePacks(@NotNull ResourcePackRequest request) {
        request.packs().forEach(pack -> receive("resource pack: " + pack.uri() + " " + pack.hash() + " "
                + plain(request.prompt()) + " required=" + request.required()));
    }
}
