package com.quasario.builder.tooltip;

import java.util.function.Function;

import net.minecraft.class_310;

/**
 * Specifies the header key when created via {@code TooltipBuilder}.
 * Modifier headers exist in the form {@code tooltip.quasario.modifier_name}.
 *
 * @see TooltipBuilder
 */
public enum TooltipModifier {
    SHIFT("shift", class_310::method_74187),
    ALT("alt", class_310::method_74189);

    private final String name;
    private final Function<class_310, Boolean> modifier;

    TooltipModifier(String name, Function<class_310, Boolean> modifier) {
        this.name = name;
        this.modifier = modifier;
    }

    /**
     * Evaluates the stored function against class_310.method_1551() on every call. Nothing is
     * cached, so each tooltip build reads the state anew.
     */
    public boolean modifier() {
        return modifier.apply(class_310.method_1551());
    }

    @Override
    public String toString() {
        // Returns the bare name, so the header key becomes e.g. "tooltip.quasario.shift".
        return name;
    }
}
