/*
 * Recolors the loading overlay from config. Each time an overlay is constructed, the static
 * background supplier is swapped for one built from the configured hex color, or restored to the
 * captured default when the override is off. The progress bar's computed color is replaced in the
 * same way, keeping the vanilla alpha.
 */
package com.quasario.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.quasario.ModConfig;

import java.util.function.IntSupplier;

import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.util.ARGB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Configure loading overlay.
 *
 * <ul>
 *     <li>Background color {@link ModConfig#BG_COLOR config}</li>
 *     <li>Bar color {@link ModConfig#BAR_COLOR config}</li>
 *     <li>Toggle {@link ModConfig#OVERRIDE_LOADING_SCREEN config}</li>
 * </ul>
 */
@Mixin(LoadingOverlay.class)
abstract class LoadingOverlayMixin
{
    @Shadow @Mutable @Final private static IntSupplier BRAND_BACKGROUND;
    
    /**
     * Holds the value the field has when this initializer runs, so it can be restored when the
     * override is turned off.
     */
    private static final IntSupplier DEFAULT = BRAND_BACKGROUND;
    
    /**
     * Change background assigned in {@link LoadingOverlay}.
     */
    @Inject(method = "<init>", at = @At("HEAD"))
    private void init(final CallbackInfo ignored)
    {
        // Checked on every construction, so a config change takes effect with the next overlay.
        if (ModConfig.OVERRIDE_LOADING_SCREEN.get())
        {
            final var color = ModConfig.BG_COLOR.get();
            // Only values starting with '#' are used; otherwise the field keeps whatever supplier
            // it already had. For example, "#1E90FF" parses to 0x1E90FF, and ARGB.color(255, ...)
            // makes it opaque, 0xFF1E90FF.
            if (color.startsWith("#"))
                BRAND_BACKGROUND = () -> ARGB.color(255, Integer.parseInt(
                        color.substring(1), 16));
        }
        else BRAND_BACKGROUND = DEFAULT;
    }
    
    /**
     * Change bar color.
     */
    @ModifyVariable(method = "extractProgressBar",
            at = @At(value = "INVOKE_ASSIGN"), ordinal = 6)
    private int barColor(final int original,
                         @Local(ordinal = 5) final int alpha)
    {
        // Replaces the seventh int local assigned from a call, using the sixth int local as alpha.
        if (ModConfig.OVERRIDE_LOADING_SCREEN.get())
        {
            final var color = ModConfig.BAR_COLOR.get();
            // The inner call sets full alpha, then the outer ARGB.color swaps in the overlay's
            // current alpha, so the bar still fades with the overlay.
            if (color.startsWith("#"))
                return ARGB.color(alpha, ARGB.color(255, Integer.parseInt(
                        color.substring(1), 16)));
        }
        return original;
    }
}
