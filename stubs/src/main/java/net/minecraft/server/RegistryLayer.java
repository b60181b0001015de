// Stand-in for Minecraft: the layers of the server's registries
package net.minecraft.server;

public enum RegistryLayer {
    STATIC,
    WORLDGEN,
    DIMENSIONS,
    RELOADABLE
}
