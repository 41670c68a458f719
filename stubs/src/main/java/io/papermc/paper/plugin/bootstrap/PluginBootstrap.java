// Stand-in for Paper's io.papermc.paper.plugin.bootstrap.PluginBootstrap: runs before the plug-in's main class exists.
package io.papermc.paper.plugin.bootstrap;

public interface PluginBootstrap {
    void bootstrap(BootstrapContext context);
}
