// Stand-in for Minecraft: a registry of values by id, with the tags the game's data binds
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * A concrete class here, where the game's Registry is an interface.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * There are no duplicate or frozen-registry checks: a repeated id overwrites its value, where
     * the game throws.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.byId.put(key.identifier(), value);
        registry.ids.put(value, key.identifier());
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key, id), value);
    }

    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    public Identifier getKey(T value) {
        return this.ids.get(value);
    }

    public T getValue(Identifier id) {
        return this.byId.get(id);
    }

    // The game binds tags from data packs; the host does it here
    public void bindTag(TagKey<T> tag, List<T> values) {
        this.tags.put(tag, List.copyOf(values));
    }

    public Stream<TagKey<T>> getTags(T value) {
        return this.tags.entrySet().stream().filter(e -> e.getValue().contains(value)).map(Map.Entry::getKey);
    }

    public interface PendingTags<T> {
    }
}
