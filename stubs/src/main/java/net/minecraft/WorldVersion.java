// Stand-in for Minecraft: the version of the game
package net.minecraft;

public record WorldVersion(String name) {
}
