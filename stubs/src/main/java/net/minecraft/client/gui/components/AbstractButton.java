// Stand-in for Minecraft: a clickable widget with a message
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    public boolean visible = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private boolean hovered;

    protected AbstractButton(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public abstract void onPress(InputWithModifiers input);

    protected abstract void extractContents(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta);

    protected abstract void updateWidgetNarration(NarrationElementOutput output);

    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        if (!this.visible) return;
        this.hovered = isMouseOver(mouseX, mouseY);
        extractContents(gui, mouseX, mouseY, delta);
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Checks bounds only, while Minecraft's widgets also require being active and visible.
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    public boolean isHoveredOrFocused() {
        // Hover from the last extractRenderState only, with no focus, which Minecraft also counts.
        return this.hovered;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public Component getMessage() {
        return this.message;
    }

    protected void extractScrollingStringOverContents(GuiGraphicsExtractor gui, Component text, int margin) {
        // Always centred, never scrolled, and the margin is ignored.
        gui.centeredText(Minecraft.getInstance().font, text, this.x + this.width / 2, this.y + (this.height - 8) / 2, -1);
    }

    protected void defaultButtonNarrationText(NarrationElementOutput output) {
        output.add(this.message);
    }
}
