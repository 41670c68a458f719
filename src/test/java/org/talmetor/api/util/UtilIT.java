/*
 * Drives the plug-in's helper classes inside a Host with three joined players. It builds items and
 * recipes, checks particle defaults, sends every kind of message through single and multi
 * messengers, steps the scheduler tick by tick, and tries the event and player helpers. Setup is
 * static and shared, so the players' received lists and the registered recipes persist across
 * tests, and tests that compare received text clear it first. sendEverything is the common script
 * that both messenger checks replay.
 */
package org.talmetor.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.kyori.adventure.bossbar.BossBar;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.talmetor.api.TalmetorPlugin;
import org.talmetor.api.scheduler.TalmetorScheduler;
import org.talmetor.api.util.builder.item.ItemBuilder;
import org.talmetor.api.util.builder.particle.ParticleBuilder;
import org.talmetor.api.util.messenger.Messenger;
import org.talmetor.api.util.messenger.MultiMessenger;
import org.talmetor.api.util.messenger.SingleMessenger;

import standin.Host;

/** Items, recipes, particles, messengers, the scheduler and small helpers inside the plug-in loaded by the stand-in host. */
class UtilIT {
    private static Host host;
    private static Player alice;
    private static Player bob;
    private static Player carol;

    @BeforeAll
    static void start() throws Exception {
        host = Host.start(new File(System.getProperty("plugin.jar")));
        alice = host.join("Alice");
        bob = host.join("Bob");
        carol = host.join("Carol");
    }

    @Test
    void itemBuilderBuildsEveryPart() {
        // Sharpness 10 is above the enchantment's usual maximum and is kept as given; Mending
        // without a level gets 1.
        ItemStack wand = new ItemBuilder().material(Material.STICK).name("<red>Magic Wand").lore("<gray>One", "Two")
                .addEnchantment(Enchantment.SHARPNESS, 10).addEnchantment(Enchantment.MENDING).key(Keyer.formatKey("Magic Wand"))
                .modelData(7).build();
        ItemMeta meta = wand.getItemMeta();
        // The key is the name lowercased, with the space turned into an underscore.
        assertEquals("magic_wand", Keyer.formatKey("Magic Wand"));
        // Leaving the amount unset gives 1.
        assertEquals(1, wand.getAmount());
        // Tags are parsed, so the red tag does not appear in the serialized name.
        assertEquals("Magic Wand", AdventureUtil.serializeComponent(meta.displayName()));
        assertEquals(List.of("One", "Two"), meta.lore().stream().map(AdventureUtil::serializeComponent).toList());
        assertEquals(Map.of(Enchantment.SHARPNESS, 10, Enchantment.MENDING, 1), meta.getEnchants());
        assertTrue(Keyer.hasKey(wand, "magic_wand"));
        // With "other" also listed, having magic_wand alone is not enough.
        assertFalse(Keyer.hasKey(wand, "other", "magic_wand"));
        assertEquals(7, meta.getCustomModelData());

        ItemStack armour = new ItemBuilder().material(Material.LEATHER_CHESTPLATE).amount(2).color("#ff8000").build();
        assertEquals(2, armour.getAmount());
        assertEquals(Color.fromRGB(255, 128, 0), ((LeatherArmorMeta) armour.getItemMeta()).getColor());
        // owner takes a UUID and sets the skull's owning player.
        ItemStack head = new ItemBuilder().material(Material.PLAYER_HEAD).owner(bob.getUniqueId()).build();
        assertEquals(bob.getUniqueId(), ((SkullMeta) head.getItemMeta()).getOwningPlayer().getUniqueId());
    }

    @Test
    void recipesAreAddedUnderThePluginNamespace() {
        ItemStack diamond = ItemStack.of(Material.DIAMOND, 1);
        ItemStack stick = ItemStack.of(Material.STICK, 1);
        ItemStack stone = ItemStack.of(Material.STONE, 1);
        // Ingredients pair with shape letters in order of first appearance, spaces skipped: D gets
        // the diamond, S the stick, T the stone.
        ItemUtil.createShapedRecipe("sword", List.of(diamond, stick, stone), ItemStack.of(Material.DIAMOND_SWORD, 1), "D", " S", "T");
        ShapedRecipe shaped = (ShapedRecipe) Bukkit.getRecipe(new NamespacedKey("chatmaster", "sword"));
        assertEquals(Map.of('D', diamond, 'S', stick, 'T', stone), shaped.getIngredientMap());

        ItemUtil.createShapelessRecipe("dust", List.of(stone, stick), diamond);
        ShapelessRecipe shapeless = (ShapelessRecipe) Bukkit.getRecipe(new NamespacedKey("chatmaster", "dust"));
        assertEquals(List.of(stone, stick), shapeless.getIngredientList());
        // The result is the very ItemStack that was passed in.
        assertSame(diamond, shapeless.getResult());
    }

    @Test
    void particleBuilderKeepsWhatIsSetAndDefaultsTheRest() {
        Location location = new Location(1, 2, 3);
        org.talmetor.api.util.builder.particle.Particle particle = new ParticleBuilder().addLocation(location)
                .addOffsetX(0.5).addOffsetY(1).addOffsetZ(1.5).build();
        // Unset particle and amount default to EXPLOSION and 50; set offsets keep their values,
        // with the int 1 widened to 1.0.
        assertEquals(List.of(location, Particle.EXPLOSION, 50, 0.5, 1.0, 1.5), List.of(particle.getLocation(), particle.getParticle(),
                particle.getAmount(), particle.getOffsetX(), particle.getOffsetY(), particle.getOffsetZ()));

        // Only particle and amount are set here; location and offsets are not checked.
        particle = new ParticleBuilder().addParticle(Particle.FLAME).addAmount(5).build();
        assertEquals(List.of(Particle.FLAME, 5), List.of(particle.getParticle(), particle.getAmount()));
    }

    /**
     * Calls each overload once in a fixed order, so the received lines can be compared position by
     * position.
     */
    private static void sendEverything(Messenger messenger) {
        messenger.send("<green>Hello");
        messenger.sendActionBar("Bar text");
        messenger.sendBossBar("Boss", 50, BossBar.Color.RED);
        messenger.sendBossBar("Boss", 25, BossBar.Color.BLUE, BossBar.Overlay.NOTCHED_10);
        messenger.sendTitle("Title", "Sub");
        messenger.sendTitle("Title", "Sub", 1, 3, 2);
        messenger.sendSound(Sound.ENTITY_EXPERIENCE_ORB_PICKUP);
        messenger.sendSound(Sound.BLOCK_NOTE_BLOCK_PLING, 0.5F, 2F);
        messenger.sendSound(Sound.BLOCK_NOTE_BLOCK_PLING, 1F, 1F, alice);
        messenger.sendCustomSound("custom:ding");
        messenger.sendCustomSound("custom:ding", 0.5F, 2F);
        messenger.sendCustomSound("custom:ding", 1F, 1F, alice);
        messenger.sendResourcePack("https://example.invalid/pack.zip", "abc123");
        messenger.sendResourcePack("https://example.invalid/pack.zip", "abc123", "Please", false);
    }

    @Test
    void messengersDeliverEverythingTheyAreGiven() {
        bob.getReceived().clear();
        carol.getReceived().clear();
        sendEverything(new SingleMessenger(bob));
        // Trace: boss bar values 50 and 25 become 0.5 and 0.25, so progress is given in percent.
        // Title times read as seconds. Sounds with no given source play from the player, or at its
        // position for custom keys, with volume and pitch 1.0. A pack with no prompt or flag gets
        // an empty prompt and required=true.
        assertEquals(List.of(
                "Hello",
                "action bar: Bar text",
                "boss bar: Boss 0.5 RED PROGRESS",
                "boss bar: Boss 0.25 BLUE NOTCHED_10",
                "title: Title / Sub",
                "title: Title / Sub 1s 3s 2s",
                "sound: minecraft:entity.experience_orb.pickup MASTER 1.0 1.0 from self",
                "sound: minecraft:block.note_block.pling MASTER 0.5 2.0 from self",
                "sound: minecraft:block.note_block.pling MASTER 1.0 1.0 from Alice",
                "sound: custom:ding MASTER 1.0 1.0 at its position",
                "sound: custom:ding MASTER 0.5 2.0 at its position",
                "sound: custom:ding MASTER 1.0 1.0 from Alice",
                "resource pack: https://example.invalid/pack.zip abc123  required=true",
                "resource pack: https://example.invalid/pack.zip abc123 Please required=false"), bob.getReceived());

        // A copy, because the list is cleared next.
        List<String> single = List.copyOf(bob.getReceived());
        bob.getReceived().clear();
        // A multi messenger must give each recipient exactly the lines a single messenger gives
        // one player.
        sendEverything(new MultiMessenger(List.of(bob, carol)));
        assertEquals(single, bob.getReceived());
        assertEquals(single, carol.getReceived());
    }

    @Test
    void schedulerRunsTheConsumerAsTheReturnedTask() throws Exception {
        TalmetorScheduler scheduler = TalmetorPlugin.getInstance().getScheduler();
        List<Object> ran = new CopyOnWriteArrayList<>();
        // run passes the BukkitTask to the consumer, and ran::add stores it, so the first entry
        // can be compared with the returned task.
        BukkitTask next = scheduler.run(ran::add);
        scheduler.runLater(task -> ran.add("later"), 3);
        // Delay 1 and period 2 make it run at ticks 1, 3 and 5; it cancels itself on its third
        // run.
        BukkitTask timer = scheduler.runTimer(task -> {
            ran.add("timer");
            if (ran.stream().filter("timer"::equals).count() == 3) task.cancel();
        }, 1, 2);
        // Cancelled before any tick, so "stopped" never appears.
        scheduler.runTimer(task -> ran.add("stopped"), 1).cancel();
        // Nothing runs until the host ticks.
        assertTrue(ran.isEmpty());

        host.tick();
        assertEquals(List.of(next, "timer"), ran);
        host.tick();
        host.tick();
        // At tick 3 the delayed task runs before the timer's second run.
        assertEquals(List.of(next, "timer", "later", "timer"), ran);
        for (int i = 0; i < 10; i++) host.tick();
        // Only one more timer run in ten ticks, because the third run cancelled the timer.
        assertEquals(List.of(next, "timer", "later", "timer", "timer"), ran);
        assertTrue(timer.isCancelled());

        CompletableFuture<Thread> worker = new CompletableFuture<>();
        // The async task starts on the tick; the future then waits up to five seconds for the
        // worker's thread.
        scheduler.runAsync(task -> worker.complete(Thread.currentThread()));
        host.tick();
        // The async task must run on a thread other than the test thread that ticks the host.
        assertNotSame(Thread.currentThread(), worker.get(5, TimeUnit.SECONDS));
    }

    @Test
    void eventAndPluginHelpers() {
        ItemStack item = ItemStack.of(Material.STICK, 1);
        // A right click counts, on air or on a block, only when an item is held; a null item or a
        // left click does not.
        assertTrue(EventUtil.isRightClick(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_AIR, item)));
        assertTrue(EventUtil.isRightClick(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, item)));
        assertFalse(EventUtil.isRightClick(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_AIR, null)));
        assertFalse(EventUtil.isRightClick(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR, item)));

        List<String> seen = new ArrayList<>();
        Listener listener = new Listener() {
            @EventHandler
            public void on(PlayerInteractEvent event) { seen.add(event.getPlayer().getName()); }
        };
        PluginUtil.registerListener(listener);
        // While registered, the first player's physical interaction is recorded.
        new PlayerInteractEvent(alice, Action.PHYSICAL, null).callEvent();
        PluginUtil.unregisterListener(listener);
        // After unregistering, the second player's interaction is not recorded.
        new PlayerInteractEvent(bob, Action.PHYSICAL, null).callEvent();
        // forEachPlayer visits online players in join order and adds all three names.
        PluginUtil.forEachPlayer(player -> seen.add(player.getName()));
        assertEquals(List.of("Alice", "Alice", "Bob", "Carol"), seen);

        // The lookup returns the same Player object; an unknown UUID gives null.
        assertSame(carol, PluginUtil.getPlayerFromUuid(carol.getUniqueId()));
        assertNull(PluginUtil.getPlayerFromUuid(UUID.randomUUID()));
    }
}
