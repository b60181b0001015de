// Stand-in for Minecraft: packed ARGB colours
package net.minecraft.util;

public final class ARGB {
    private ARGB() {}

    public static int color(int red, int green, int blue) {
        return opaque(red << 16 | green << 8 | blue);
    }

    public static int color(int alpha, int rgb) {
        return alpha << 24 | rgb & 0xFFFFFF;
    }

    public static int opaque(int rgb) {
        return rgb | 0xFF000000;
    }
}
