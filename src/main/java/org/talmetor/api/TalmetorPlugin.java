package org.talmetor.api;

import dev.jorel.commandapi.CommandAPI;
import dev.jorel.commandapi.CommandAPIBukkitConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.talmetor.api.command.CommandAnnotationCheck;
import org.talmetor.api.register.RegisterCheck;
import org.talmetor.api.scheduler.TalmetorScheduler;

/**
 * Base plugin class. onLoad leads to onPreStart, onEnable leads to onStart, and onDisable leads to
 * onStop.
 */
public abstract class TalmetorPlugin extends JavaPlugin {
    private static TalmetorPlugin instance;
    private File pluginFile;
    private Server runningServer;
    private TalmetorScheduler scheduler;
    private final Map<String, YamlConfiguration> configurations = new HashMap<>();

    /**
     * This runs while the object is being constructed, before onLoad assigns the static instance.
     * It therefore goes through getInstance's getPlugin lookup.
     */
    private final String namespace = getInstance().getName().toLowerCase();
    /**
     * The prefix ends with a space, like the ones setPrefix makes. For example, setPrefix("X") makes
     * getPrefix() return "X ".
     */
    private String prefix = "<bold><gradient:#00FF7F:#FFFFFF>TALMETOR</gradient></bold> ";

    // Enabling and disabling plugins
    @Override
    public void onEnable() {
        // CommandAPI.onEnable follows the CommandAPI.onLoad call made in onLoad.
        CommandAPI.onEnable();
        CommandAnnotationCheck.initializeCommandAnnotations();
        RegisterCheck.register();

        // The server and scheduler are assigned before onStart, so subclasses can use
        // getRunningServer and getScheduler there. Before onEnable both return null.
        runningServer = getServer();
        scheduler = new TalmetorScheduler(getRunningServer().getScheduler());

        onStart();
    }

    @Override
    public void onDisable() {
        onStop();
    }

    @Override
    public void onLoad() {
        instance = getInstance();
        pluginFile = instance.getFile();

        // CommandAPI has to be loaded here, in onLoad, before onEnable calls CommandAPI.onEnable.
        CommandAPI.onLoad(new CommandAPIBukkitConfig(this));

        onPreStart();
    }

    /**
     * Called when the plugin is finished loading.
     */
    public abstract void onStart();

    /**
     * Called when the plugin is disabled.
     */
    public void onStop() { }

    /**
     * Called before the plugin starts
     */
    public void onPreStart() { }

    /**
     * Get the running plugin instance
     *
     * @return running plugin instance
     */
    public static TalmetorPlugin getInstance() {
        // Lazy lookup for callers that run before onLoad has assigned the field, such as the
        // namespace initializer.
        if (instance == null) instance = getPlugin(TalmetorPlugin.class);

        return instance;
    }

    /**
     * Get a configuration from the plugin configuration folder
     *
     * @param path path to the config
     * @return config
     */
    public YamlConfiguration getConfiguration(String path) {
        // The path is resolved against the data folder. A missing file gives an empty
        // configuration. It is kept, so saveConfiguration saves what the caller changes on it.
        File file = new File(getInstance().getDataFolder(), path);
        YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        configurations.put(path, configuration);
        return configuration;
    }

    /**
     * Save a configuration
     *
     * @param path path to the config
     */
    public void saveConfiguration(String path) {
        // Saves the configuration that getConfiguration last handed out for this path, with the
        // caller's changes; without one, the file is reloaded from disk and written back.
        File file = new File(getInstance().getDataFolder(), path);
        YamlConfiguration configuration = configurations.getOrDefault(path, YamlConfiguration.loadConfiguration(file));

        // An IOException is rethrown unchecked, so the caller sees that the write failed.
        try {
            configuration.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Get this plugin's JAR file
     *
     * @return this plugin's JAR
     */
    public File getPluginFile() {
        return pluginFile;
    }

    /**
     * Get the server this plugin is running on
     *
     * @return running server
     */
    public Server getRunningServer() { return runningServer; }

    /**
     * Get the main scheduler
     *
     * @return main scheduler
     */
    public TalmetorScheduler getScheduler() { return scheduler; }

    /**
     * Get this plugin's namespace, used for keys
     *
     * @return namespace
     */
    public String getNamespace() { return namespace; }

    /**
     * Get the plugin prefix
     *
     * @return plugin prefix
     */
    public String getPrefix() { return prefix; }

    /**
     * Set the plugin prefix
     *
     * @param prefix the plugin prefix to set
     */
    public void setPrefix(String prefix) { this.prefix = prefix + " "; }
}
