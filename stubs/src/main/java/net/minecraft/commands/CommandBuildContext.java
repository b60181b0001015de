// Stand-in for Minecraft: what commands may look up while they are built
package net.minecraft.commands;

public interface CommandBuildContext {
}
