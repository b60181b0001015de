// Stand-in for Minecraft: the server's registries, layer by layer
package net.minecraft.core;

public class LayeredRegistryAccess<T> {
}
