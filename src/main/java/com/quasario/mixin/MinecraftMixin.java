/*
 * Replaces the window title text with a configured template when the override is on. The
 * template's placeholders are filled with the game version name and the loaded mod count. The
 * result is cached in two static fields and recomputed only when the configured string changes.
 * The builder the title method works on is swapped for one holding the custom text.
 */
package com.quasario.mixin;

import com.quasario.ModConfig;
import com.quasario.QuasaRio;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Configure window title.
 * <p>
 * <ul>
 *     <li>Custom title {@link ModConfig#WINDOW_TITLE config}.</li>
 *     <li>{@code %game_version%} wildcard to get the game version.</li>
 *     <li>{@code %mods_loaded%} wildcard to get the amount of loaded mods.</li>
 *     <li>Toggle {@link ModConfig#OVERRIDE_WINDOW_TITLE config}.</li>
 * </ul>
 */
@Mixin(Minecraft.class)
abstract class MinecraftMixin
{
    /**
     * Last raw config string seen; starts null, so the first call always computes the title.
     */
    @Unique private static String cachedValue;
    
    /**
     * The title with placeholders filled in, reused until cachedValue changes.
     */
    @Unique private static String title;
    
    /**
     * @see MinecraftMixin
     */
    @ModifyVariable(method = "createTitle",
            at = @At(value = "INVOKE_ASSIGN", target = "getConnection"))
    private StringBuilder title(final StringBuilder builder)
    {
        if (ModConfig.OVERRIDE_WINDOW_TITLE.get())
        {
            final var customTitle = ModConfig.WINDOW_TITLE.get();
            // The version and mod count are read only when the template text changes, not on every
            // title rebuild.
            if (!customTitle.equals(cachedValue))
            {
                cachedValue = customTitle;
                title = customTitle
                        .replace("%game_version%",
                                SharedConstants.getCurrentVersion().name())
                        .replace("%mods_loaded%",
                                String.valueOf(FabricLoader.getInstance()
                                                           .getAllMods()
                                                           .size()));
                if (ModConfig.DEBUG.get())
                    QuasaRio.LOGGER.info("Window title changed.");
            }
            // A new builder each call, so the cached string itself is never modified by later
            // appends.
            return new StringBuilder(title);
        }
        // With the override off, the builder vanilla built is kept unchanged.
        return builder;
    }
}
