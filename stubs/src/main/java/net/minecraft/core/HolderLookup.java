// Stand-in for Minecraft: lookups of registry contents
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
