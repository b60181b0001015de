/*
 * Named hex colours, each converted once when the enum loads into an opaque ARGB int and a text
 * Style using it.
 */
package com.quasario.style;

import net.minecraft.network.chat.Style;
import net.minecraft.util.ARGB;

public enum Formattings {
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

    private final int color;
    private final Style style;

    Formattings(String color) {
        // Drops the leading '#' and parses the rest as hex RGB; ARGB.opaque adds full alpha, so
        // "#C9AA63" becomes 0xFFC9AA63.
        this.color = ARGB.opaque(Integer.parseInt(color.substring(1), 16));
        this.style = Style.EMPTY.withColor(this.color);
    }

    public int color() {
        return color;
    }

    public Style get() {
        return style;
    }
}
