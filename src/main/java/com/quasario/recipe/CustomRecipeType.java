/*
 * Holds an identifier and, on register(), adds itself to the built-in recipe type registry under
 * that identifier; toString() prints the identifier.
 */
package com.quasario.recipe;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public class CustomRecipeType<T extends Recipe<?>> implements RecipeType<T> {
    private final Identifier id;

    public CustomRecipeType(Identifier id) {
        this.id = id;
    }

    /**
     * Returns what Registry.register hands back for this instance.
     */
    public RecipeType<T> register() {
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, id, this);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
