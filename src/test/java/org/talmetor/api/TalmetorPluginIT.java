/*
 * Exercises the loaded plug-in through a Host with two joined players: custom event translation,
 * menu buttons and filling, paged player heads, per-viewer chat rendering, logger output and
 * configuration saving. The host and players are static and set up once, so every test shares
 * state such as listeners registered through PluginUtil and the online player list. The
 * player-menu test joins eight more players, and any test running after it sees them too.
 */
package org.talmetor.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.talmetor.api.event.player.PlayerDamageByPlayerEvent;
import org.talmetor.api.event.player.PlayerDamageEvent;
import org.talmetor.api.event.player.PlayerResurrectEvent;
import org.talmetor.api.menu.Button;
import org.talmetor.api.menu.Menu;
import org.talmetor.api.menu.PlayerMenu;
import org.talmetor.api.menu.Rows;
import org.talmetor.api.util.AdventureUtil;
import org.talmetor.api.util.PluginUtil;
import org.talmetor.api.util.TalmetorChatRenderer;
import org.talmetor.api.util.TalmetorLogger;
import org.talmetor.api.util.builder.item.ItemBuilder;

import standin.Host;

/** Custom events, menus, chat text and configurations inside the plug-in loaded by the stand-in host. */
class TalmetorPluginIT {
    private static Host host;
    private static Player alice;
    private static Player bob;

    @BeforeAll
    static void start() throws Exception {
        host = Host.start(new File(System.getProperty("plugin.jar")));
        alice = host.join("Alice");
        bob = host.join("Bob");
    }

    /**
     * Sends a click on a raw slot of the player's open view through the event bus and reports
     * whether a listener cancelled it, which is how the menu tests see whether a click was
     * blocked.
     */
    private static boolean click(Player player, int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot);
        event.callEvent();
        return event.isCancelled();
    }

    @Test
    void hostEventsBecomeCustomPlayerEvents() {
        List<String> seen = new ArrayList<>();
        PluginUtil.registerListener(new Listener() {
            @EventHandler
            public void on(PlayerDamageEvent event) { seen.add("damage " + event.getPlayer().getName()); }

            @EventHandler
            public void on(PlayerDamageByPlayerEvent event) { seen.add(event.getAttacker().getName() + " hit " + event.getVictim().getName()); }

            @EventHandler
            public void on(PlayerResurrectEvent event) { seen.add("resurrect " + event.getPlayer().getName() + " " + event.getHand()); }
        });

        // A non-player victim raises no custom event.
        new EntityDamageEvent(new Entity() { }).callEvent();
        // A player hit by a non-player gives only one "damage" entry.
        new EntityDamageByEntityEvent(new Entity() { }, bob).callEvent();
        // Player on player gives both a second "damage" entry and the "hit" entry.
        new EntityDamageByEntityEvent(alice, bob).callEvent();
        new EntityResurrectEvent(alice, EquipmentSlot.OFF_HAND).callEvent();
        // Sorted because the order in which the custom events fire is not asserted.
        seen.sort(null);
        assertEquals(List.of("Alice hit Bob", "damage Bob", "damage Bob", "resurrect Alice OFF_HAND"), seen);
    }

    @Test
    void menuShowsButtonsRunsClicksFillsAndHides() {
        List<String> clicks = new ArrayList<>();
        Menu menu = new Menu("<gold>Shop", Rows.ONE) { };
        menu.addButton(new Button(4) {
            @Override
            public void onClick(Player player, Menu clicked) { clicks.add(player.getName()); }

            @Override
            public ItemStack getItem() { return new ItemBuilder().material(Material.DIAMOND).build(); }
        });
        menu.show(alice);
        assertSame(menu.getInventory(), alice.getOpenInventory().getTopInventory());
        assertEquals(Material.DIAMOND, menu.getInventory().getContents()[4].getType());

        // By default a menu click is cancelled whether or not a button sits there: slot 4 runs the
        // button, and empty slot 5 is still cancelled.
        assertTrue(click(alice, 4));
        assertTrue(click(alice, 5));
        menu.setInteractable(true);
        // Interactable lets the click through uncancelled, yet the button still runs, which gives
        // two recorded clicks.
        assertFalse(click(alice, 4));
        assertEquals(List.of("Alice", "Alice"), clicks);

        // The filler takes only empty slots: slot 0 becomes glass while the diamond button at 4
        // stays.
        menu.setFiller(Material.GRAY_STAINED_GLASS_PANE);
        ItemStack[] contents = menu.getInventory().getContents();
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, contents[0].getType());
        assertEquals(Material.DIAMOND, contents[4].getType());

        menu.hide(alice);
        // getHolder(false) reads the holder without a snapshot; after hiding, the top inventory no
        // longer belongs to a Menu.
        assertFalse(alice.getOpenInventory().getTopInventory().getHolder(false) instanceof Menu);
    }

    @Test
    void playerMenuShowsOneHeadPerPlayerAndModifiedMenusReturnToIt() {
        PlayerMenu players = new PlayerMenu("Players", Rows.ONE) { };
        players.show(alice);
        ItemStack[] heads = players.getInventory().getContents();
        assertEquals(alice.getUniqueId(), ((SkullMeta) heads[0].getItemMeta()).getOwningPlayer().getUniqueId());
        assertEquals(bob.getUniqueId(), ((SkullMeta) heads[1].getItemMeta()).getOwningPlayer().getUniqueId());
        assertNull(heads[2]);

        // getModifiedMenu adds a return button to the given menu. With three rows it sits at slot
        // 18, the first slot of the bottom row, and clicking it reopens this player menu.
        Menu page = players.getModifiedMenu(new Menu("Page", Rows.THREE) { });
        page.show(alice);
        assertEquals(Material.IRON_DOOR, page.getInventory().getContents()[18].getType());
        click(alice, 18);
        assertSame(players.getInventory(), alice.getOpenInventory().getTopInventory());

        // Rebuilds the join order to match the heads: the two earlier players plus eight guests
        // make ten, more than the nine slots of one row.
        List<Player> online = new ArrayList<>(List.of(alice, bob));
        for (int i = 0; i < 8; i++) online.add(host.join("Guest" + i));
        PlayerMenu full = new PlayerMenu("Players", Rows.ONE) { };
        full.show(alice);
        heads = full.getInventory().getContents();
        // Slots 0 to 7 hold the first eight players. Bottom-right is 1*9-1 = 8, and it holds the
        // paper next-page button instead of a ninth head.
        for (int slot = 0; slot < Rows.ONE.getBottomRight(); slot++)
            assertEquals(online.get(slot).getUniqueId(), ((SkullMeta) heads[slot].getItemMeta()).getOwningPlayer().getUniqueId());
        assertEquals(Material.PAPER, heads[Rows.ONE.getBottomRight()].getType());
        click(alice, Rows.ONE.getBottomRight());
        Menu next = (Menu) alice.getOpenInventory().getTopInventory().getHolder(false);
        assertNotSame(full, next);
        assertEquals("Players", next.getTitle());
        // The next page goes on with the player under the button.
        heads = next.getInventory().getContents();
        assertEquals(online.get(8).getUniqueId(), ((SkullMeta) heads[0].getItemMeta()).getOwningPlayer().getUniqueId());
        assertEquals(online.get(9).getUniqueId(), ((SkullMeta) heads[1].getItemMeta()).getOwningPlayer().getUniqueId());
        assertNull(heads[2]);
    }

    @Test
    void chatTextParsesTagsAddsThePrefixAndRendersPerViewer() {
        // Passing true adds the prefix, which serializes as plain text ahead of the message.
        assertEquals("TALMETOR hello", AdventureUtil.serializeComponent(AdventureUtil.createComponent("hello", true)));
        Component variable = AdventureUtil.createComponent("<variable>x</variable>").compact();
        assertEquals(TextColor.fromHexString("#edbd2b"), variable.color());

        Listener renderer = new Listener() {
            @EventHandler
            public void on(AsyncChatEvent event) {
                event.renderer(new TalmetorChatRenderer() {
                    @Override
                    public String render(Player source, String message, Audience viewer) {
                        // The returned string is parsed as tags, so red disappears from the plain
                        // output. The player's own bold tag comes through as literal text.
                        return "<red>" + source.getName() + " to " + ((Player) viewer).getName() + ":</red> " + message;
                    }
                });
            }
        };
        PluginUtil.registerListener(renderer);
        // Cleared so that only this chat line is compared, since earlier tests may have sent these
        // players text.
        alice.getReceived().clear();
        bob.getReceived().clear();
        host.handle("Bob <bold>hi");
        // Removed straight away so that later chat in the shared host is not rendered by this
        // listener.
        PluginUtil.unregisterListener(renderer);
        assertEquals(List.of("Bob to Alice: <bold>hi"), alice.getReceived());
        assertEquals(List.of("Bob to Bob: <bold>hi"), bob.getReceived());
    }

    @Test
    void loggerWritesParsedTextToThePluginLogger() {
        // Logger output is caught from standard error, and the original stream is restored in
        // finally even if a call throws.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            TalmetorLogger.info("<green>started");
            TalmetorLogger.warn("careful");
            TalmetorLogger.error("failed");
        } finally {
            System.setErr(err);
        }
        // Each line is cut after its first "] " to drop the leading bracketed part; the green tag
        // is gone because the text is parsed.
        assertEquals(List.of("INFO ChatMaster - started", "WARN ChatMaster - careful", "ERROR ChatMaster - failed"),
                captured.toString().lines().map(line -> line.substring(line.indexOf("] ") + 2)).toList());
    }

    @Test
    void savedConfigurationKeepsTheCallersChanges() {
        TalmetorPlugin plugin = TalmetorPlugin.getInstance();
        File file = new File(plugin.getDataFolder(), "settings.yml");
        // Deleted first so the configuration starts empty and the null check below holds on every
        // run.
        file.delete();
        YamlConfiguration configuration = plugin.getConfiguration("settings.yml");
        assertNull(configuration.getString("greeting.text"));

        configuration.set("greeting.text", "hello");
        // The caller's set on the returned object must reach the file, which is read back fresh to
        // prove it.
        plugin.saveConfiguration("settings.yml");
        assertEquals("hello", YamlConfiguration.loadConfiguration(file).getString("greeting.text"));
    }
}
