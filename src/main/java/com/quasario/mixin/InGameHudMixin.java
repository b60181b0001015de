/*
 * Mixes two hooks into class_329: one cancels method_1736 at its head while field_2035's
 * field_1755 holds an ObtainablesScreen, the other rewrites the first class_5250 local that
 * method_1749 stores. Both hooks read the target's shadowed fields and keep no state of their own.
 */
package com.quasario.mixin;

import com.quasario.item.ItemComponents;
import com.quasario.obtainable.screen.ObtainablesScreen;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
abstract class InGameHudMixin {
    @Shadow
    @Final
    private class_310 field_2035;
    @Shadow
    private class_1799 field_2031;

    // Hides the crosshair while the obtainables screen is open
    @Inject(
            method = "method_1736",
            at = @At("HEAD"),
            cancellable = true
    )
    private void renderCrosshair(CallbackInfo info) {
        // Cancelling at HEAD skips the whole method body, not just part of it.
        if (this.field_2035.field_1755 instanceof ObtainablesScreen) info.cancel();
    }

    // Applies the stack's custom name style to the held item tooltip
    @ModifyVariable(
            method = "method_1749",
            at = @At("STORE"),
            ordinal = 0
    )
    private class_5250 renderHeldItemTooltip(class_5250 mutableText) {
        // Stacks without the ITEM_NAME_STYLE component leave the text unchanged.
        if (this.field_2031.method_57826(ItemComponents.ITEM_NAME_STYLE)) {
            mutableText.method_10862(this.field_2031.method_58694(ItemComponents.ITEM_NAME_STYLE));
        }
        // The returned text replaces the stored local.
        return mutableText;
    }
}
