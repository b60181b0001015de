/*
 * Patches the splash text manager to add one fixed splash. After splashes are prepared, it appends
 * that text to any non-empty list. On one fixed calendar day it makes every splash request return
 * that text, skipping normal selection.
 */
package com.quasario.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.time.Month;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Easter egg.
 */
@Mixin(SplashManager.class)
abstract class EasterEgg
{
    /**
     * The color argument is an int ARGB value.
     */
    private static final Component TEXT =
            Component.literal("White Lives Matter!")
                     .withColor(-256); // Yellow
    
    /**
     * Add text to the pool of splash texts.
     */
    @ModifyReturnValue(method = "prepare", at = @At("RETURN"))
    private List<Component> add(final List<Component> existing)
    {
        // An empty list is returned untouched, so the text is only added when other splashes were
        // loaded.
        if (!existing.isEmpty())
        {
            final var splashes = new ArrayList<>(existing);
            splashes.add(TEXT);
            
            // Copied into an unmodifiable list, like the list it replaces.
            return List.copyOf(splashes);
        }
        return existing;
    }
    
    /**
     * Force {@link #TEXT} to show up.
     */
    @Inject(method = "getSplash", at = @At("HEAD"), cancellable = true)
    private void force(CallbackInfoReturnable<SplashRenderer> info)
    {
        // MonthDay.now() reads the system clock in the default time zone, so the day depends on
        // the local machine.
        final var time = MonthDay.now();
        // Setting the return value at HEAD of a cancellable injector ends getSplash early with
        // this result.
        if (time.getMonth() == Month.DECEMBER && time.getDayOfMonth() == 3)
            info.setReturnValue(new SplashRenderer(TEXT));
    }
}
