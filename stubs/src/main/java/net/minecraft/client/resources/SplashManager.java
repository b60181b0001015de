// Stand-in for Minecraft: picks the title screen's splash text (by the game, not here)
package net.minecraft.client.resources;

public class SplashManager {
}
