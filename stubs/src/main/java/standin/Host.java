// The stand-in Paper host's start: not Paper, only enough of it to run a plug-in. It loads a plug-in jar as Paper
// does (paper-plugin.yml, bootstrapper, registry freeze, item tags, main class, onLoad, onEnable, command
// registration), then ticks the server and takes console lines of three forms:
//   join NAME [PERMISSION...]   a player joins holding exactly those permissions
//   NAME /COMMAND ARGS          that player types a command
//   NAME TEXT                   that player chats
// Every player prints what it receives as "[NAME] text".
package standin;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import dev.jorel.commandapi.CommandAPI;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.event.player.AsyncChatEvent;
import io.papermc.paper.plugin.bootstrap.BootstrapContext;
import io.papermc.paper.plugin.bootstrap.PluginBootstrap;
import io.papermc.paper.plugin.configuration.PluginMeta;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry;
import io.papermc.paper.registry.event.RegistryEvents;
import io.papermc.paper.registry.event.RegistryFreezeEvent;
import io.papermc.paper.registry.event.WritableRegistry;
import io.papermc.paper.tag.PreFlattenTagRegistrar;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemType;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Holds one loaded plug-in with the server, its players and scheduler, the brigadier command tree,
 * the enchantment registry and the item tag registrar; start builds it, handle and tick then drive
 * it from the console loop, and stop ends it.
 */
public class Host {
    private final Server server = new Server();
    private final Commands commands = new Commands();
    /**
     * Handed to the bootstrapper's enchantment freeze handlers in start and readable afterwards
     * through getEnchantments.
     */
    private final WritableRegistry<Enchantment, EnchantmentRegistryEntry.Builder> enchantments = new WritableRegistry<>(EnchantmentRegistryEntry.Builder::new);
    private final PreFlattenTagRegistrar<ItemType> itemTags = new PreFlattenTagRegistrar<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar paper-standin.jar PLUGIN.jar");
            System.exit(2);
        }
        Host host = start(new File(args[0]));
        System.out.println("Ready. Type: join NAME [PERMISSION...] | NAME /COMMAND ARGS | NAME TEXT");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // A distinct object compared by identity in the loop below, so a typed line with the same
        // text is still handled as input and only the reader's own marker stops the loop.
        String end = new String("end of input");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(end);
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();
        // The 50 ms poll gives null when nothing was typed, so the host still ticks about every 50
        // ms while idle; each line read also costs one tick, and synchronous tasks run on this
        // thread between lines.
        for (String line; (line = lines.poll(50, TimeUnit.MILLISECONDS)) != end; ) {
            if (line != null) host.handle(line);
            host.tick();
        }
        host.stop();
    }

    /** Loads and enables the plug-in in a jar; its data folder is plugins/NAME under the working directory. */
    public static Host start(File pluginJar) throws Exception {
        Host host = new Host();
        // Set before any plug-in class loads, so bootstrapper and main-class code that reach
        // Bukkit's server get this one.
        Bukkit.setServer(host.server);
        Map<String, Object> meta;
        try (JarFile jar = new JarFile(pluginJar); InputStream in = jar.getInputStream(jar.getJarEntry("paper-plugin.yml"))) {
            meta = new Yaml().load(in);
        }
        String name = (String) meta.get("name");
        // The host's loader is the parent, so the plug-in's references to Bukkit, Paper and
        // CommandAPI classes resolve to the host's own.
        ClassLoader loader = new URLClassLoader(new URL[]{pluginJar.toURI().toURL()}, Host.class.getClassLoader());
        BootstrapContext context = new BootstrapContext(new PluginMeta(name));
        // The optional bootstrapper registers lifecycle handlers on the context, and it must do so
        // before the two events below fire on that context; the main class is loaded later and
        // cannot take part in them.
        if (meta.get("bootstrapper") instanceof String bootstrapper) {
            ((PluginBootstrap) loader.loadClass(bootstrapper).getDeclaredConstructor().newInstance()).bootstrap(context);
        }
        context.getLifecycleManager().fire(RegistryEvents.ENCHANTMENT.freeze(), new RegistryFreezeEvent<>(host.enchantments));
        context.getLifecycleManager().fire(LifecycleEvents.TAGS.preFlatten(RegistryKey.ITEM), new ReloadableRegistrarEvent<>(host.itemTags));
        // create hands name, jar and server to JavaPlugin's constructor, so they already work in
        // the main class's field initializers.
        host.plugin = JavaPlugin.create(loader.loadClass((String) meta.get("main")).asSubclass(JavaPlugin.class), name, pluginJar, host.server);
        host.plugin.onLoad();
        host.plugin.onEnable();
        // Fired on the plug-in's own manager after onEnable, so handlers registered in onLoad or
        // onEnable both take effect; commands exist only from here on.
        host.plugin.getLifecycleManager().fire(LifecycleEvents.COMMANDS, new ReloadableRegistrarEvent<>(host.commands));
        System.out.println("Enabled " + name);
        return host;
    }

    public Server getServer() { return server; }

    public WritableRegistry<Enchantment, EnchantmentRegistryEntry.Builder> getEnchantments() { return enchantments; }

    public PreFlattenTagRegistrar<ItemType> getItemTags() { return itemTags; }

    /** Runs one console line. */
    public void handle(String line) {
        // Limit 2 keeps the rest whole: alice /give bob 3 gives alice and /give bob 3; a blank
        // line gives one empty part and prints nothing.
        String[] parts = line.trim().split(" +", 2);
        // A bare join has one part and falls through to the player lookup, so it is reported as
        // not understood unless getPlayer finds a player named join.
        if (parts[0].equals("join") && parts.length == 2) {
            String[] words = parts[1].split(" +");
            join(words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        Player player = server.getPlayer(parts[0]);
        if (player == null || parts.length < 2) {
            if (!parts[0].isEmpty()) System.out.println("Not understood: " + line);
        } else if (parts[1].startsWith("/")) {
            command(player, parts[1].substring(1));
        } else {
            chat(player, parts[1]);
        }
    }

    public Player join(String name, String... permissions) {
        // Set.of throws IllegalArgumentException on a repeated permission, so join bob a a fails.
        Player player = new Player(name, Set.of(permissions));
        server.addPlayer(player);
        System.out.println(name + " joined");
        return player;
    }

    /** A player types a command, without its slash: a brigadier command first, else a CommandAPI one. */
    public void command(Player player, String line) {
        // The first word names the literal; a literal without an executes body falls through to
        // CommandAPI, which gets the whole line, and a false result from it sends the red message.
        LiteralCommandNode<CommandSourceStack> node = commands.get(line.trim().split(" +")[0]);
        if (node != null && node.getCommand() != null) {
            node.getCommand().run(new CommandContext<>(new CommandSourceStack(player, player)));
        } else if (!CommandAPI.dispatch(player, line)) {
            player.sendMessage(Component.text("Unknown or incomplete command", NamedTextColor.RED));
        }
    }

    /** A player chats: unless a listener cancels the event, every online player gets it through its renderer. */
    public void chat(Player player, String text) {
        AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
        if (!event.callEvent()) return;
        // The sender is online too, so it receives its own message; render runs once per viewer
        // with the plain player name as display name, so each viewer can get different text.
        for (Player viewer : server.getOnlinePlayers()) {
            viewer.sendMessage(event.renderer().render(player, Component.text(player.getName()), event.message(), viewer));
        }
    }

    /**
     * Synchronous tasks run on the calling thread, which is the console loop in main.
     */
    public void tick() { server.getScheduler().tick(); }

    /**
     * Only calls onDisable; start must have run first, since plugin is null before.
     */
    public void stop() { plugin.onDisable(); }
}
