// Stand-in for Minecraft: the recipes loaded on the server
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public Collection<RecipeHolder<?>> getRecipes() {
        return this.recipes;
    }
}
