package com.quasario.recipe;

/**
 * Recipes whose value implements this are added to a player's recipe book in
 * ServerRecipeBookMixin.
 */
public interface AutounlockingRecipe {
    // capability marker interface
}
