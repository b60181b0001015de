/*
 * Before the initial recipe book is sent to a player, adds every recipe whose value implements
 * AutounlockingRecipe to that player's book.
 */
package com.quasario.mixin;

import com.quasario.recipe.AutounlockingRecipe;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerRecipeBook.class)
abstract class ServerRecipeBookMixin {
    /**
     * Injecting at HEAD places these ids in the book before the original method builds what it
     * sends.
     */
    @Inject(method = "sendInitialRecipeBook", at = @At(value = "HEAD"))
    private void sendInitRecipesPacket(ServerPlayer player, CallbackInfo info) {
        for (RecipeHolder<?> entry : player.level().recipeAccess().getRecipes())
            if (entry.value() instanceof AutounlockingRecipe)
                player.getRecipeBook().add(entry.id());
    }
}
