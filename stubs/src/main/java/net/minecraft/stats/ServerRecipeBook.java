// Stand-in for Minecraft: the recipes a player has unlocked
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public class ServerRecipeBook {
    private final Set<ResourceKey<Recipe<?>>> known = new HashSet<>();

    public void add(ResourceKey<Recipe<?>> recipe) {
        this.known.add(recipe);
    }
}
