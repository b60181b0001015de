// Stand-in for Minecraft: a stack's item data: the item's defaults with the stack's own changes
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class PatchedDataComponentMap {
    private final Map<DataComponentType<?>, Object> components;

    public PatchedDataComponentMap(Map<DataComponentType<?>, Object> prototype) {
        this.components = new HashMap<>(prototype);
    }

    public boolean has(DataComponentType<?> type) {
        return this.components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) this.components.get(type);
    }
}
