// Stand-in for Minecraft: the heads-up display (drawn by the game, not here)
package net.minecraft.client.gui;

public class Hud {
}
