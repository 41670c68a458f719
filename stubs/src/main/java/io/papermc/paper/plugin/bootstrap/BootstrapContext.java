// Stand-in for Paper's io.papermc.paper.plugin.bootstrap.BootstrapContext: the plug-in's meta and bootstrap lifecycle.
package io.papermc.paper.plugin.bootstrap;

import io.papermc.paper.plugin.configuration.PluginMeta;
import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;

/**
 * A plain class here; Paper's BootstrapContext is an interface the server implements.
 */
public class BootstrapContext {
    private final PluginMeta pluginMeta;
    private final LifecycleEventManager<BootstrapContext> lifecycleManager = new LifecycleEventManager<>();

    public BootstrapContext(PluginMeta pluginMeta) { this.pluginMeta = pluginMeta; }

    public PluginMeta getPluginMeta() { return pluginMeta; }

    public LifecycleEventManager<BootstrapContext> getLifecycleManager() { return lifecycleManager; }
}
