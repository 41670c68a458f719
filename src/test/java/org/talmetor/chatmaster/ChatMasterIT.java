/*
 * Starts the ChatMaster plug-in from the jar named by the plugin.jar system property inside a
 * Host. Each test feeds the host lines that either join a player with permissions or have a player
 * type a command or chat text, then compares the messages each player received. Alice, Bob and
 * Carol join once and are shared by every test. Received lists are emptied before each test and
 * the chat is unlocked after it, so old messages and lock state do not carry over.
 */
package org.talmetor.chatmaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.talmetor.api.event.player.PlayerDamageEvent;
import org.talmetor.api.menu.Menu;
import org.talmetor.api.menu.Rows;
import org.talmetor.api.util.PluginUtil;

import standin.Host;

/** ChatMaster's jobs, typed as console lines into the stand-in host. */
class ChatMasterIT {
    private static final File MESSAGES = new File("plugins/ChatMaster/messages.yml");
    private static Host host;
    private static Player alice;
    private static Player bob;
    private static Player carol;

    @BeforeAll
    static void start() throws Exception {
        // Deleted before the host starts, so the first test's isFile check passes only if the
        // plug-in wrote the file on start.
        MESSAGES.delete();
        host = Host.start(new File(System.getProperty("plugin.jar")));
        // Alice gets the line-count, lock, unlock and both bypass nodes; Carol only the admin and
        // clear nodes, so she can clear with the default count but not choose one; Bob gets none.
        host.handle("join Alice chatmaster.admin chatmaster.admin.clear chatmaster.admin.clear.lines chatmaster.admin.lock"
                + " chatmaster.admin.unlock chatmaster.bypass.clear chatmaster.bypass.lock");
        host.handle("join Bob");
        host.handle("join Carol chatmaster.admin chatmaster.admin.clear");
        alice = host.getServer().getPlayer("Alice");
        bob = host.getServer().getPlayer("Bob");
        carol = host.getServer().getPlayer("Carol");
    }

    @BeforeEach
    void forget() {
        // Tests compare whole received lists, so each list must start empty.
        host.getServer().getOnlinePlayers().forEach(player -> player.getReceived().clear());
    }

    @AfterEach
    void unlock() {
        // If the chat is already unlocked, this only sends Alice the already-unlocked reply, which
        // the next forget discards.
        host.handle("Alice /chatmaster unlock");
    }

    @Test
    void startWritesMessagesAndRegistersTheListeners() {
        assertTrue(MESSAGES.isFile());
        List<Event> seen = new ArrayList<>();
        // The assertion below expects that calling a plain EntityDamageEvent for Bob reaches this
        // listener as exactly one PlayerDamageEvent.
        PluginUtil.registerListener(new Listener() {
            @EventHandler
            public void on(PlayerDamageEvent event) { seen.add(event); }
        });
        new EntityDamageEvent(bob).callEvent();
        assertEquals(1, seen.size());

        // A click on slot 0 of a shown Menu is expected to come back cancelled.
        new Menu("Menu", Rows.ONE) { }.show(bob);
        InventoryClickEvent click = new InventoryClickEvent(bob.getOpenInventory(), 0);
        click.callEvent();
        assertTrue(click.isCancelled());
    }

    @Test
    void chatmasterShowsUsageOnlyWithPermission() {
        host.handle("Alice /chatmaster");
        host.handle("Bob /chatmaster");
        // Alice gets one message per usage line; Bob, who joined without chatmaster.admin, gets
        // the permission error.
        assertEquals(List.of("/chatmaster", "/chatmaster <clear>", "/chatmaster <clear> <lines>", "/chatmaster <lock>",
                "/chatmaster <unlock>"), alice.getReceived());
        assertEquals(List.of("You do not have permission to run this command"), bob.getReceived());
    }

    @Test
    void clearSendsBlankLinesToThoseWithoutBypass() {
        host.handle("Alice /chatmaster clear 3");
        // Three lines arrive as one string with two newlines; Alice, who holds
        // chatmaster.bypass.clear, gets only the notice.
        assertEquals(List.of("\n\n", "The chat has been cleared."), bob.getReceived());
        assertEquals(List.of("The chat has been cleared."), alice.getReceived());

        forget();
        host.handle("Carol /chatmaster clear");
        // With no count the string has 99 newlines, so by the same pattern the default is 100
        // lines.
        assertEquals(List.of("\n".repeat(99), "The chat has been cleared."), bob.getReceived());

        forget();
        // Zero, 101 and a non-number each give Alice one error and send Bob nothing; Carol lacks
        // chatmaster.admin.clear.lines and gets the permission error.
        host.handle("Alice /chatmaster clear 0");
        host.handle("Alice /chatmaster clear 101");
        host.handle("Alice /chatmaster clear x");
        host.handle("Carol /chatmaster clear 5");
        assertEquals(List.of(), bob.getReceived());
        assertEquals(3, alice.getReceived().size());
        assertEquals(List.of("You do not have permission to run this command"), carol.getReceived());
    }

    @Test
    void lockAndUnlockBroadcastOnceAndTellTheCallerOtherwise() {
        // Only the first lock and the first unlock reach Bob; the repeats just answer Alice.
        host.handle("Alice /chatmaster lock");
        host.handle("Alice /chatmaster lock");
        host.handle("Alice /chatmaster unlock");
        host.handle("Alice /chatmaster unlock");
        assertEquals(List.of("The chat has been locked.", "The chat has been unlocked."), bob.getReceived());
        assertEquals(List.of("The chat has been locked.", "The chat is already locked.", "The chat has been unlocked.",
                "The chat is already unlocked."), alice.getReceived());
    }

    @Test
    void lockedChatIsCancelledUnlessBypassed() {
        host.handle("Alice /chatmaster lock");
        forget();
        // Bob's chat is cancelled with a notice to him, while Alice, who holds
        // chatmaster.bypass.lock, still chats.
        host.handle("Bob hello");
        host.handle("Alice hi");
        assertEquals(List.of("You cannot chat while the chat is locked.", "<Alice> hi"), bob.getReceived());
        assertEquals(List.of("<Alice> hi"), alice.getReceived());

        host.handle("Alice /chatmaster unlock");
        forget();
        host.handle("Bob hello");
        assertEquals(List.of("<Bob> hello"), alice.getReceived());
    }
}
