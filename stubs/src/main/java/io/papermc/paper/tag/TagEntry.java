// Stand-in for Paper's io.papermc.paper.tag.TagEntry: an entry of a tag before tags are flattened, here another tag.
package io.papermc.paper.tag;

import io.papermc.paper.registry.tag.TagKey;

public record TagEntry<T>(TagKey<T> tagKey) {
    public static <T> TagEntry<T> tagEntry(TagKey<T> tagKey) { return new TagEntry<>(tagKey); }
}
