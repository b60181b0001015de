package com.quasario.mixin;

import com.quasario.events.DataPackEvents;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_12096;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_3300;
import net.minecraft.class_5350;
import net.minecraft.class_7659;
import net.minecraft.class_7699;
import net.minecraft.class_7780;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5350.class)
abstract class DataPackContentsMixin {
    @Inject(method = "method_29466", at = @At("HEAD"))
    private static void reload(
            class_3300 resourceManager,
            class_7780<class_7659> dynamicRegistryManager,
            List<class_2378.class_10106<?>> pendingTagLoads,
            class_7699 enabledFeatures,
            class_2170.class_5364 commandEnvironment,
            class_12096 permissionLevel,
            Executor prepareExecutor,
            Executor applyExecutor,
            CallbackInfoReturnable<CompletableFuture<class_5350>> info) {
        DataPackEvents.LOAD_AND_RELOAD.invoker().event(
                resourceManager,
                dynamicRegistryManager,
                prepareExecutor,
                applyExecutor);
    }
}
