/*
 * Registers the item_name_style data component under the quasario namespace through an
 * InstancedRegistry; calling init() loads the class so the static field registers.
 */
package com.quasario.item;

import com.mojang.serialization.Codec;
import com.quasario.registry.InstancedRegistry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class ItemComponents {
    private static final InstancedRegistry<DataComponentType<?>> REGISTRY = new InstancedRegistry<>("quasario", BuiltInRegistries.DATA_COMPONENT_TYPE);

    private ItemComponents(){}

    /**
     * Decoding accepts a full style object or, failing that, a bare color string turned into a
     * style that has only that color; an unparseable color string yields a fixed fallback color
     * instead of an error.
     */
    public static final DataComponentType<Style> ITEM_NAME_STYLE = REGISTRY.register("item_name_style", DataComponentType.<Style>builder()
            .persistent(Codec.withAlternative(Style.Serializer.CODEC, Codec.STRING.xmap(s -> Style.EMPTY.withColor(TextColor.parseColor(s).result().orElse(TextColor.fromRgb(-1))), s -> s.getColor().formatValue())))
            .networkSynchronized(Style.Serializer.TRUSTED_STREAM_CODEC)
            .cacheEncoding()
            .build());

    public static void init() {}
}
