// Stand-in for Minecraft: access to the files of the loaded packs
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
