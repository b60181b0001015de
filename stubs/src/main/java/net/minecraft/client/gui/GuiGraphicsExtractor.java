// Stand-in for Minecraft: gathers what a screen draws; each draw is recorded as a line the host can read
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    private void record(String kind, Object what, int... numbers) {
        StringBuilder line = new StringBuilder(kind).append(" ").append(what);
        for (int n : numbers) line.append(" ").append(n);
        this.drawn.add(line.toString());
    }

    public GuiGraphicsExtractor textRenderer() {
        return this;
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        // Records text, position and colour only: the font and shadow flag are ignored, whereas
        // Minecraft draws a shadow when the flag is set.
        record("text", text, x, y, color);
    }

    public void text(Font font, String text, int x, int y, int color) {
        text(font, text, x, y, color, true);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color, true);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        record("fill", color, x0, y0, x1, y1);
    }

    public void horizontalLine(int x0, int x1, int y, int color) {
        record("hline", color, x0, x1, y);
    }

    public void verticalLine(int x, int y0, int y1, int color) {
        record("vline", color, x, y0, y1);
    }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        record("sprite", sprite, x, y, width, height);
    }

    public void blitSprite(String pipeline, Identifier sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        // Texture size and u, v are dropped, so a region blit is recorded like a whole-sprite
        // blit.
        record("sprite", sprite, x, y, width, height);
    }

    public void item(ItemStack stack, int x, int y) {
        record("item", stack, x, y);
    }

    public void fakeItem(ItemStack stack, int x, int y) {
        item(stack, x, y);
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        record("decorations", stack, x, y);
    }

    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        record("tooltip", lines.stream().map(FormattedCharSequence::text).collect(Collectors.joining(" | ")), x, y);
    }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
        record("tooltip", text.getString(), x, y);
    }

    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
        record("tooltip", stack, x, y);
    }
}
