// Stand-in for Minecraft: a text colour, written "#RRGGBB" or by name
package net.minecraft.network.chat;

import com.mojang.serialization.DataResult;

import java.util.Locale;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb, null);
    }

    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return new TextColor(format.getColor(), format.name().toLowerCase(Locale.ROOT));
    }

    public static DataResult<TextColor> parseColor(String color) {
        if (color.startsWith("#")) {
            try {
                // There is no range check: the game rejects values above #FFFFFF, while here they
                // are cut to the low 24 bits; any ChatFormatting name matches below, not only
                // colours.
                return DataResult.success(fromRgb(Integer.parseInt(color.substring(1), 16)));
            } catch (NumberFormatException e) {
                return DataResult.error(() -> "Invalid color value: " + color);
            }
        }
        for (ChatFormatting format : ChatFormatting.values()) {
            if (format.name().equalsIgnoreCase(color)) return DataResult.success(fromLegacyFormat(format));
        }
        return DataResult.error(() -> "Invalid color name: " + color);
    }

    public int getValue() {
        return this.value;
    }

    public String formatValue() {
        return this.name != null ? this.name : String.format(Locale.ROOT, "#%06X", this.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TextColor color && color.value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return formatValue();
    }
}
