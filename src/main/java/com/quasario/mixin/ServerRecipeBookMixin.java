package com.quasario.mixin;

import com.quasario.recipe.AutounlockingRecipe;

import net.minecraft.class_3222;
import net.minecraft.class_3441;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3441.class)
abstract class ServerRecipeBookMixin {
    @Inject(method = "method_14904", at = @At(value = "HEAD"))
    private void sendInitRecipesPacket(class_3222 player, CallbackInfo info) {
        for (class_8786<?> entry : player.method_51469().method_64577().method_8126())
            if (entry.comp_1933() instanceof AutounlockingRecipe)
                player.method_14253().method_64588(entry.comp_1932());
    }
}
