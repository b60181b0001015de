// Stand-in for Minecraft: lookups of values by their numeric id
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class ByIdMap {
    private ByIdMap() {}

    public static <T> IntFunction<T> continuous(ToIntFunction<T> idGetter, T[] values, OutOfBoundsStrategy strategy) {
        Object[] byId = new Object[values.length];
        for (T value : values) byId[idGetter.applyAsInt(value)] = value;
        @SuppressWarnings("unchecked")
        IntFunction<T> lookup = id -> (T) byId[id >= 0 && id < byId.length ? id : 0];
        return lookup;
    }

    public enum OutOfBoundsStrategy {
        // An id out of range gives the value with id 0
        ZERO
    }
}
