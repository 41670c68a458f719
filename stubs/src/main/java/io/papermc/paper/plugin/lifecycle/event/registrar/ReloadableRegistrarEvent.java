// Stand-in for Paper's io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent: hands out a registrar.
package io.papermc.paper.plugin.lifecycle.event.registrar;

public class ReloadableRegistrarEvent<R> {
    private final R registrar;

    public ReloadableRegistrarEvent(R registrar) { this.registrar = registrar; }

    public R registrar() { return registrar; }
}
