// Stand-in for Minecraft: one laid-out line of text with its style
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public record FormattedCharSequence(String text, Style style) {
}
