// Stand-in for Minecraft: the data-pack contents of the server (loaded by the game, not here)
package net.minecraft.server;

public class ReloadableServerResources {
}
