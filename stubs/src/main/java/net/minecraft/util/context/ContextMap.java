// Stand-in for Minecraft: the context a slot display resolves in
package net.minecraft.util.context;

import net.minecraft.world.level.Level;

public record ContextMap(Level level) {
}
