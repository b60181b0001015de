// Stand-in for Minecraft: chat colours
package net.minecraft;

/**
 * Holds just four of Minecraft's formats.
 */
public enum ChatFormatting {
    DARK_GRAY(0x555555),
    GRAY(0xAAAAAA),
    BLUE(0x5555FF),
    RED(0xFF5555);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }
}
