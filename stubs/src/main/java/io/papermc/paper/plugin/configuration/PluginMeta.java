// Stand-in for Paper's io.papermc.paper.plugin.configuration.PluginMeta: what paper-plugin.yml says of the plug-in.
package io.papermc.paper.plugin.configuration;

public class PluginMeta {
    private final String name;

    public PluginMeta(String name) { this.name = name; }

    public String getName() { return name; }
}
