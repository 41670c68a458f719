// Stand-in for Paper's io.papermc.paper.registry.tag.Tag: a tag as a registry hands it out.
package io.papermc.paper.registry.tag;

public record Tag<T>(TagKey<T> tagKey) { }
