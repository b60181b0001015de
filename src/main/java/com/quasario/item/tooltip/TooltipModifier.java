/*
 * Names the keyboard modifiers that gate tooltip text; each constant pairs a hint translation key
 * (e.g. SHIFT gives tooltip.quasario.shift) with a key check on the client instance.
 */
package com.quasario.item.tooltip;

import java.util.function.Function;

import net.minecraft.client.Minecraft;

@SuppressWarnings("unused")
public enum TooltipModifier {
    SHIFT("shift", Minecraft::hasShiftDown),
    ALT("alt", Minecraft::hasAltDown);

    private final String name;
    private final String id;
    private final Function<Minecraft, Boolean> modifier;

    TooltipModifier(String name, Function<Minecraft, Boolean> modifier) {
        this.name = name;
        this.id = String.join(".", "tooltip", "quasario", name);
        this.modifier = modifier;
    }

    public String id() {
        return id;
    }

    /**
     * The key state is queried again on each call, so the result reflects the moment the tooltip
     * is built.
     */
    public boolean modifier() {
        return modifier.apply(Minecraft.getInstance());
    }

    @Override
    public String toString() {
        return name;
    }
}
