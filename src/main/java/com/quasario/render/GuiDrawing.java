package com.quasario.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Helpers for drawing outlined text and rectangles
 */
public class GuiDrawing {
    /**
     * Captured once when the class loads, so it only works where the client instance exists.
     */
    private static final Minecraft CLIENT = Minecraft.getInstance();

    private GuiDrawing() {}

    /**
     * Draws a string with a one pixel text outline
     * @param gui the gui graphics
     * @param font the text font
     * @param line the text string
     * @param x the X render position
     * @param y the Y render position
     * @param color the text color
     * @param outlineColor the text outline color
     */
    public static void text(GuiGraphicsExtractor gui, Font font, String line, int x, int y, int color, int outlineColor) {
        // Four copies shifted one pixel left, right, up and down form the outline; diagonals are
        // not drawn.
        gui.text(font, line, x-1, y, outlineColor);
        gui.text(font, line, x+1, y, outlineColor);
        gui.text(font, line, x, y-1, outlineColor);
        gui.text(font, line, x, y+1, outlineColor);
        // The main text is drawn last so it sits on top of the outline copies.
        gui.text(font, line, x, y, color);
    }

    /**
     * Draws a component with a one pixel text outline
     * @param gui the gui graphics
     * @param font the text font
     * @param component the text component
     * @param x the X render position
     * @param y the Y render position
     * @param color the text color
     * @param outlineColor the text outline color
     */
    public static void text(GuiGraphicsExtractor gui, Font font, Component component, int x, int y, int color, int outlineColor) {
        gui.text(font, component, x-1, y, outlineColor);
        gui.text(font, component, x+1, y, outlineColor);
        gui.text(font, component, x, y-1, outlineColor);
        gui.text(font, component, x, y+1, outlineColor);
        gui.text(font, component, x, y, color);
    }

    /**
     * Draws a string with a one pixel text outline,
     * putting the mid X position to that the initial point also mark the middle
     * @param gui the gui graphics
     * @param font the text font
     * @param line the text string
     * @param x the X middle render position
     * @param y the Y render position
     * @param color the text color
     * @param outlineColor the text outline color
     * @see GuiDrawing#text(GuiGraphicsExtractor, Font, String, int, int, int, int)
     */
    public static void centeredText(GuiGraphicsExtractor gui, Font font, String line, int x, int y, int color, int outlineColor) {
        // Each outline copy is centered on its own shifted x, so the outline stays aligned with
        // the centered text.
        gui.centeredText(font, line, x-1, y, outlineColor);
        gui.centeredText(font, line, x+1, y, outlineColor);
        gui.centeredText(font, line, x, y-1, outlineColor);
        gui.centeredText(font, line, x, y+1, outlineColor);
        gui.centeredText(font, line, x, y, color);
    }

    /**
     * Draws a component with a one pixel text outline,
     * putting the mid X position to that the initial point also mark the middle
     * @param gui the gui graphics
     * @param font the text font
     * @param component the text component
     * @param x the X middle render position
     * @param y the Y render position
     * @param color the text color
     * @param outlineColor the text outline color
     * @see GuiDrawing#text(GuiGraphicsExtractor, Font, Component, int, int, int, int)
     */
    public static void centeredText(GuiGraphicsExtractor gui, Font font, Component component, int x, int y, int color, int outlineColor) {
        gui.centeredText(font, component, x-1, y, outlineColor);
        gui.centeredText(font, component, x+1, y, outlineColor);
        gui.centeredText(font, component, x, y-1, outlineColor);
        gui.centeredText(font, component, x, y+1, outlineColor);
        gui.centeredText(font, component, x, y, color);
    }

    /**
     * <p>Draws a basic rectangle</p>
     * @param gui the gui graphics
     * @param x the X render position
     * @param y the Y render position
     * @param sizeX the X rectangle size
     * @param sizeY the Y rectangle size
     * @param color the color filling
     * @see GuiGraphicsExtractor#fill(int, int, int, int, int)
     * @see GuiDrawing#fill(GuiGraphicsExtractor, int, int, int, int, int, int)
     */
    public static void fill(GuiGraphicsExtractor gui, int x, int y, int sizeX, int sizeY, int color) {
        // Converts size to end coordinates, e.g. x=10 and sizeX=5 give a fill from 10 to 15.
        gui.fill(x, y, sizeX+x, sizeY+y, color);
    }

    /**
     * <p>Draws a basic rectangle, with a fill and an outline border</p>
     * @param gui the gui graphics
     * @param x the X render position
     * @param y the Y render position
     * @param sizeX the X rectangle size
     * @param sizeY the Y rectangle size
     * @param color the color filling
     * @param outlineColor the border color
     * @see GuiGraphicsExtractor#fill(int, int, int, int, int)
     * @see GuiGraphicsExtractor#horizontalLine
     * @see GuiGraphicsExtractor#verticalLine
     * @see GuiDrawing#fillNoCorners(GuiGraphicsExtractor, int, int, int, int, int, int)
     */
    public static void fill(GuiGraphicsExtractor gui, int x, int y, int sizeX, int sizeY, int color, int outlineColor) {
        // The interior is inset one pixel on every side, so sizes below 3 leave no interior.
        fill(gui, x+1, y+1, sizeX-2, sizeY-2, color);
        // Top and bottom lines span from x to x+sizeX-1, e.g. 10 to 14 for x=10 and sizeX=5.
        gui.horizontalLine(x, x+sizeX-1, y, outlineColor);
        // Side lines run between y and y+sizeY-1, at the first and last columns.
        gui.verticalLine(x, y+sizeY-1, y, outlineColor);
        gui.horizontalLine(x, x+sizeX-1, y+sizeY-1, outlineColor);
        gui.verticalLine(x+sizeX-1, y+sizeY-1, y, outlineColor);
    }

    /**
     * <p>Draws a basic rectangle, with a fill and an outline border without its corner pixels</p>
     * @param gui the gui graphics
     * @param x the X render position
     * @param y the Y render position
     * @param sizeX the X rectangle size
     * @param sizeY the Y rectangle size
     * @param color the color filling
     * @param outlineColor the border color
     * @see GuiGraphicsExtractor#fill(int, int, int, int, int)
     * @see GuiGraphicsExtractor#horizontalLine
     * @see GuiGraphicsExtractor#verticalLine
     * @see GuiDrawing#fill(GuiGraphicsExtractor, int, int, int, int, int, int)
     */
    public static void fillNoCorners(GuiGraphicsExtractor gui, int x, int y, int sizeX, int sizeY, int color, int outlineColor) {
        fill(gui, x+1, y+1, sizeX-2, sizeY-2, color);
        // Unlike fill, the top and bottom lines skip the first and last column, leaving out the
        // corner pixels.
        gui.horizontalLine(x+1, x+sizeX-2, y, outlineColor);
        gui.verticalLine(x, y+sizeY-1, y, outlineColor);
        gui.horizontalLine(x+1, x+sizeX-2, y+sizeY-1, outlineColor);
        gui.verticalLine(x+sizeX-1, y+sizeY-1, y, outlineColor);
    }

    /**
     * Gets the cursor X position on the game.
     * @return cursor X position
     * @see Minecraft#mouseHandler
     */
    public static double cursorX() {
        // Returns the mouse handler's position as is; callers must compare it against areas in the
        // same coordinate space.
        return CLIENT.mouseHandler.xpos();
    }

    /**
     * Gets the cursor Y position on the game.
     * @return cursor Y position
     * @see Minecraft#mouseHandler
     */
    public static double cursorY() {
        return CLIENT.mouseHandler.ypos();
    }

    /**
     * Determines if the cursor is hovering a determined area
     * @param x the X object render position
     * @param y the Y object render position
     * @param sizeX the X object render size
     * @param sizeY the Y object render size
     * @param cursorX the cursor X position
     * @param cursorY the cursor Y position
     * @return {@code true} if the cursor is hovering the object
     */
    public static boolean isHovering(int x, int y, int sizeX, int sizeY, int cursorX, int cursorY) {
        // The range is half-open: with x=10 and sizeX=5, positions 10 to 14 hover but 15 does not.
        return cursorX >= x && cursorX < x + sizeX && cursorY >= y && cursorY < y + sizeY;
    }

    /**
     * Determines if the cursor is hovering a determined area
     * @param x the X object render position
     * @param y the Y object render position
     * @param sizeX the X object render size
     * @param sizeY the Y object render size
     * @param cursorX the cursor X position
     * @param cursorY the cursor Y position
     * @return {@code true} if the cursor is hovering the object
     */
    public static boolean isHovering(int x, int y, int sizeX, int sizeY, double cursorX, double cursorY) {
        // No rounding is done, so with x=10 and sizeX=5 a cursor at 14.9 hovers and 15.0 does not.
        return cursorX >= x && cursorX < x + sizeX && cursorY >= y && cursorY < y + sizeY;
    }
}
