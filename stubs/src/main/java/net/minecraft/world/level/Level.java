// Stand-in for Minecraft: a world
package net.minecraft.world.level;

public class Level {
}
