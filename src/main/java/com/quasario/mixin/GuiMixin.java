/*
 * Mixin into the vanilla HUD that skips crosshair drawing while an ObtainablesScreen is open and
 * restyles the held item's name above the hotbar. Both handlers read Gui's own private fields
 * through shadows.
 */
package com.quasario.mixin;

import com.quasario.item.ItemComponents;
import com.quasario.obtainable.screen.ObtainablesScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
abstract class GuiMixin {
    /**
     * Bound to Gui's private client reference, used to query which screen is currently open.
     */
    @Shadow @Final
    private Minecraft minecraft;

    @Shadow
    private ItemStack lastToolHighlight;

    // Hides the crosshair while the obtainables screen is open
    @Inject(method = "extractCrosshair", at = @At("HEAD"), cancellable = true)
    private void extractCrosshair(CallbackInfo info) {
        // Cancelling at HEAD skips the whole crosshair method, not just part of it.
        if (this.minecraft.gui.screen() instanceof ObtainablesScreen) {
            info.cancel();
        }
    }

    // Applies the item's custom name style to the selected item name shown above the hotbar
    @ModifyVariable(method = "extractSelectedItemName", at = @At(value = "STORE"), ordinal = 0)
    private MutableComponent setNameStyle(MutableComponent mutableComponent) {
        // Stacks without the style component keep the vanilla name style.
        if (this.lastToolHighlight.has(ItemComponents.ITEM_NAME_STYLE)) {
            // withStyle changes the component it is called on, so returning the same object
            // carries the new style.
            mutableComponent.withStyle(this.lastToolHighlight.get(ItemComponents.ITEM_NAME_STYLE));
        }

        return mutableComponent;
    }
}
