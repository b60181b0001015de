/*
 * Named text styles, each built once per constant from a vanilla formatting or a hex color string,
 * and exposed both as a style and as an int color.
 */
package com.quasario.text;

import net.minecraft.class_124;
import net.minecraft.class_2583;
import net.minecraft.class_5251;
import net.minecraft.class_9848;

/**
 * Utility for predefined formattings.
 */
public enum Formattings {
    WHITE(class_124.field_1068),
    GRAY(class_124.field_1080),
    DARK_GRAY(class_124.field_1063),
    BRASS("#C9AA63"),
    DESATURATED_ORANGE("#C1833F"),
    LEMON("#C8E070"),
    HAUNTED("#7A7185"),
    PURPLE("#422E5F"),
    GOLD_ALT("#E4AD1A"),
    TEAL("#36676D"),
    DESATURATED_YELLOW("#D5D367"),
    GREEN_ALT("#0A9D6C"),
    BRIGHT_GREEN("#18A87E"),
    AMETHYST("#684E97"),
    BEETROOT("#CA1240"),
    XP_ORB("#7EFC20");

    private final class_2583 style;
    /**
     * Derived from the style's own color in the style constructor, so it always matches the style.
     */
    private final int color;

    Formattings(class_2583 style) {
        this.style = style;
        color = class_9848.method_61334(style.method_10973().method_27716());
    }

    Formattings(String color) {
        // The hex text must parse, since calling get() on the empty result throws and the enum
        // would then fail to initialize.
        this(class_2583.field_24360.method_27703(class_5251.method_27719(color).result().get()));
    }

    Formattings(class_124 color) {
        this(class_2583.field_24360.method_10977(color));
    }

    public class_2583 get() {
        return style;
    }

    public int color() {
        return color;
    }
}
