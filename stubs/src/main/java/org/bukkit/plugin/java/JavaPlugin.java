// Stand-in for Paper's org.bukkit.plugin.java.JavaPlugin: a loaded plug-in's name, jar, data folder plugins/<name>,
// server, lifecycle manager and logger. As Paper's class loader does, the host sets these before the main class's
// field initializers run, and getPlugin finds the instance from then on.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;

import net.kyori.adventure.text.logger.slf4j.ComponentLogger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final List<JavaPlugin> PLUGINS = new CopyOnWriteArrayList<>();
    private static Description loading;

    private record Description(String name, File file, Server server) { }

    private final String name;
    private final File file;
    private final Server server;
    private final LifecycleEventManager<Plugin> lifecycleManager = new LifecycleEventManager<>();

    protected JavaPlugin() {
        if (loading == null) throw new IllegalStateException("JavaPlugin requires the host's plugin loader");
        this.name = loading.name();
        this.file = loading.file();
        this.server = loading.server();
        PLUGINS.add(this);
    }

    /** The host's part: creates the plug-in's main class from its jar. */
    public static <T extends JavaPlugin> T create(Class<T> mainClass, String name, File file, Server server) throws ReflectiveOperationException {
        loading = new Description(name, file, server);
        try {
            return mainClass.getDeclaredConstructor().newInstance();
        } finally {
            loading = null;
        }
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (JavaPlugin plugin : PLUGINS) {
            if (clazz.isInstance(plugin)) return clazz.cast(plugin);
        }
        throw new IllegalArgumentException(clazz.getName() + " is not a loaded plugin");
    }

    public void onLoad() { }

    public void onEnable() { }

    public void onDisable() { }

    @Override
    public String getName() { return name; }

    protected File getFile() { return file; }

    public File getDataFolder() { return new File("plugins", name); }

    public Server getServer() { return server; }

    public LifecycleEventManager<Plugin> getLifecycleManager() { return lifecycleManager; }

    public ComponentLogger getComponentLogger() { return ComponentLogger.logger(name); }

    /** Copies a file of the plug-in's jar into the data folder, keeping one already there unless replace is set. */
    public void saveResource(String resourcePath, boolean replace) {
        File target = new File(getDataFolder(), resourcePath);
        if (target.exists() && !replace) return;
        try (JarFile jar = new JarFile(file)) {
            JarEntry entry = jar.getJarEntry(resourcePath);
            if (entry == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + file);
            target.getParentFile().mkdirs();
            try (InputStream in = jar.getInputStream(entry)) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            getComponentLogger().error("Could not save " + target, e);
        }
    }
}
