// Stand-in for Paper's io.papermc.paper.registry.event.WritableRegistry: entries registered by key, each filled in
// through a fresh builder.
package io.papermc.paper.registry.event;

import io.papermc.paper.registry.TypedKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class WritableRegistry<T, B> {
    private final Supplier<B> builders;
    private final Map<TypedKey<T>, B> entries = new LinkedHashMap<>();

    public WritableRegistry(Supplier<B> builders) { this.builders = builders; }

    public void register(TypedKey<T> key, Consumer<? super B> value) {
        B builder = builders.get();
        value.accept(builder);
        entries.put(key, builder);
    }

    /** The host's part: the entry registered under a key, or null. */
    public B get(TypedKey<T> key) { return entries.get(key); }
}
