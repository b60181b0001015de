/*
 * Calls every listener registered on DataPackEvents.LOAD_AND_RELOAD before
 * ReloadableServerResources loads any data-pack resources. Listeners receive the resource manager,
 * the layered registry access and both executors, and the original loading then runs as usual.
 */
package com.quasario.mixin;

import com.quasario.events.DataPackEvents;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.commands.Commands;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.core.Registry;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.RegistryLayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.flag.FeatureFlagSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ReloadableServerResources.class)
abstract class DataPackContentsMixin {
    /**
     * The handler is static because loadResources is static, and its parameters must match that
     * method exactly, followed by the callback info.
     */
    @Inject(method = "loadResources", at = @At("HEAD"))
    private static void reload(
            ResourceManager resourceManager,
            LayeredRegistryAccess<RegistryLayer> dynamicRegistryManager,
            List<Registry.PendingTags<?>> pendingTagLoads,
            FeatureFlagSet enabledFeatures,
            Commands.CommandSelection commandEnvironment,
            PermissionSet permissionLevel,
            Executor prepareExecutor,
            Executor applyExecutor,
            CallbackInfoReturnable<CompletableFuture<ReloadableServerResources>> info) {
        // Pending tags, feature flags, command selection and permission level are accepted only to
        // satisfy the signature and are not passed on.
        DataPackEvents.LOAD_AND_RELOAD.invoker().event(
                resourceManager,
                dynamicRegistryManager,
                prepareExecutor,
                applyExecutor);
    }
}
