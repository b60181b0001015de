// Stand-in for Minecraft: game-wide constants
package net.minecraft;

public final class SharedConstants {
    /**
     * A fixed name; Minecraft reports its running version.
     */
    private static final WorldVersion CURRENT_VERSION = new WorldVersion("26.1");

    private SharedConstants() {}

    public static WorldVersion getCurrentVersion() {
        return CURRENT_VERSION;
    }
}
