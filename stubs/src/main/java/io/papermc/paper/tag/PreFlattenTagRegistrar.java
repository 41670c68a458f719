// Stand-in for Paper's io.papermc.paper.tag.PreFlattenTagRegistrar: the tags of one registry before they are flattened.
package io.papermc.paper.tag;

import io.papermc.paper.registry.tag.TagKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreFlattenTagRegistrar<T> {
    private final Map<TagKey<T>, List<TagEntry<T>>> tags = new HashMap<>();

    public void setTag(TagKey<T> tagKey, Collection<TagEntry<T>> entries) { tags.put(tagKey, List.copyOf(entries)); }

    public List<TagEntry<T>> getTag(TagKey<T> tagKey) { return tags.get(tagKey); }
}
