/*
 * Checks that a plug-in built on the API can ship its own annotated commands and bootstrapper.
 * pluginJarWith copies the built jar, rewrites the bootstrapper line of paper-plugin.yml and
 * appends compiled test classes. The test starts a Host on that copy, runs each command as one
 * joined player, replays command registration, and reads back the enchantment the bootstrapper
 * registered. The command bodies report only through the shared static CALLS list, which is
 * compared in call order.
 */
package org.talmetor.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry.EnchantmentCost;
import io.papermc.paper.registry.tag.TagKey;
import io.papermc.paper.tag.TagEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;

import net.kyori.adventure.key.Key;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;
import org.junit.jupiter.api.Test;
import org.talmetor.api.command.TalmetorCommand;
import org.talmetor.api.command.core.Main;
import org.talmetor.api.register.Register;
import org.talmetor.api.util.AdventureUtil;
import org.talmetor.api.util.builder.enchantment.CustomEnchantment;

import standin.Host;

/**
 * A plug-in built on the API ships its own commands and bootstrapper: these are added to a copy of the plug-in's jar,
 * whose paper-plugin.yml names the bootstrapper below.
 */
class PluginJarIT {
    /**
     * Static because the plug-in, not the test, creates the command objects. The list is never
     * cleared, so the single test here must be its only writer.
     */
    static final List<String> CALLS = new ArrayList<>();
    static final TagKey<ItemType> SWORDS = TagKey.create(RegistryKey.ITEM, Key.key("enchantable/sword"));
    static final TagKey<ItemType> AXES = TagKey.create(RegistryKey.ITEM, Key.key("axes"));

    @Register
    public static class SenderCommand extends TalmetorCommand {
        public SenderCommand() { super("whoami", "Tells the sender's name"); }

        @Main
        public void run(CommandSender sender) { CALLS.add("sender " + sender.getName()); }
    }

    @Register
    public static class PlayerCommand extends TalmetorCommand {
        /**
         * The third argument is an alias: the test runs this command as "/h", yet registration
         * reports only "heal".
         */
        public PlayerCommand() { super("heal", "Heals the player", "h"); }

        @Main
        public void run(Player player) { CALLS.add("player " + player.getName()); }
    }

    @Register
    public static class PlainCommand extends TalmetorCommand {
        public PlainCommand() { super("ping", "Answers"); }

        @Main
        public void run() { CALLS.add("plain"); }
    }

    public static class Bootstrapper extends TalmetorBootstrapper {
        @Override
        public void onBootstrap() {
            // Every number is distinct so each can be matched later; minimum 10 and maximum 40
            // share the per-level increase 7.
            registerEnchantment(CustomEnchantment.builder().name("Life Steal").supportedItems(SWORDS, AXES).anvilCost(2).maxLevel(3)
                    .weight(5).minimumCost(10).maximumCost(40).costIncreasePerLevel(7).activeSlots(EquipmentSlotGroup.MAINHAND).build());
        }
    }

    private static File pluginJarWith(Class<?>... classes) throws IOException {
        File copy = new File("ChatMaster-extended.jar");
        try (JarFile jar = new JarFile(System.getProperty("plugin.jar")); JarOutputStream out = new JarOutputStream(new FileOutputStream(copy))) {
            for (JarEntry entry : jar.stream().toList()) {
                // A new entry carrying only the name, so no size or checksum from the source jar
                // is kept that would fail to match the rewritten yml.
                out.putNextEntry(new JarEntry(entry.getName()));
                if (entry.getName().equals("paper-plugin.yml")) {
                    // getName of a nested class contains a dollar sign, e.g.
                    // org.talmetor.api.PluginJarIT$Bootstrapper; quoteReplacement stops replaceAll
                    // from reading it as a group reference.
                    out.write(new String(jar.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8)
                            .replaceAll("bootstrapper: .*", Matcher.quoteReplacement("bootstrapper: " + Bootstrapper.class.getName())).getBytes(StandardCharsets.UTF_8));
                } else {
                    jar.getInputStream(entry).transferTo(out);
                }
            }
            for (Class<?> clazz : classes) {
                // Binary name to resource path: dots become slashes, the dollar sign is kept, and
                // .class is appended.
                String name = clazz.getName().replace('.', '/') + ".class";
                out.putNextEntry(new JarEntry(name));
                try (InputStream in = clazz.getClassLoader().getResourceAsStream(name)) {
                    in.transferTo(out);
                }
            }
        }
        return copy;
    }

    @Test
    void annotatedCommandsRunAndTheBootstrapperRegistersItsEnchantment() throws Exception {
        Host host = Host.start(pluginJarWith(SenderCommand.class, PlayerCommand.class, PlainCommand.class, Bootstrapper.class));
        host.join("Alice");
        host.handle("Alice /whoami");
        host.handle("Alice /h");
        host.handle("Alice /ping");
        assertEquals(List.of("sender Alice", "player Alice", "plain"), CALLS);
        // Each command is registered once, though there are several.
        List<String> registered = new ArrayList<>();
        // Fires the commands lifecycle event again with a Commands that only records each root
        // literal, so registration can be observed without a dispatcher.
        TalmetorPlugin.getInstance().getLifecycleManager().fire(LifecycleEvents.COMMANDS, new ReloadableRegistrarEvent<>(new Commands() {
            @Override
            public void register(LiteralCommandNode<CommandSourceStack> node, String description, Collection<String> aliases) { registered.add(node.getLiteral()); }
        }));
        // Sorted because only which names register, and how many, is checked.
        assertEquals(List.of("heal", "ping", "whoami"), registered.stream().sorted().toList());

        // The key is built from the display name: Life Steal becomes life_steal, lowercased with
        // an underscore for the space, under the plug-in's namespace.
        EnchantmentRegistryEntry.Builder entry = host.getEnchantments().get(TypedKey.create(RegistryKey.ENCHANTMENT, Key.key("chatmaster:life_steal")));
        assertEquals("Life Steal", AdventureUtil.serializeComponent(entry.description()));
        assertEquals(List.of(TagEntry.tagEntry(SWORDS), TagEntry.tagEntry(AXES)), host.getItemTags().getTag(entry.supportedItems().tagKey()));
        assertEquals(List.of(2, 3, 5), List.of(entry.anvilCost(), entry.maxLevel(), entry.weight()));
        // EnchantmentCost.of takes a base and a per-level increase; both bounds carry the same
        // increase.
        assertEquals(EnchantmentCost.of(10, 7), entry.minimumCost());
        assertEquals(EnchantmentCost.of(40, 7), entry.maximumCost());
        assertEquals(List.of(EquipmentSlotGroup.MAINHAND), entry.activeSlots());
    }
}
