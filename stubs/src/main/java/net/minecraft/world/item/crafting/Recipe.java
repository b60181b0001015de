// Stand-in for Minecraft: a recipe
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
}
