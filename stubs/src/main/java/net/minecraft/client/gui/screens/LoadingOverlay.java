// Stand-in for Minecraft: the loading overlay (drawn by the game, not here)
package net.minecraft.client.gui.screens;

public class LoadingOverlay {
}
