/*
 * After each run of the injected inventory method, checks the items in the ArmorFullset.ARMOR
 * slots of the inventory's player. It calls the full-set hook of the first item that reports a
 * complete set.
 */
package com.quasario.mixin;

import com.quasario.item.ArmorFullset;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
abstract class PlayerInventoryMixin {
    /**
     * The player who owns this inventory, shadowed from the target class, is used for every lookup
     * below.
     */
    @Shadow
    @Final
    public class_1657 field_7546;

    @Inject(method = "method_7381", at = @At("RETURN"))
    private void tick(CallbackInfo info) {
        // check for full armor sets
        for (class_1304 slot : ArmorFullset.ARMOR)
            if (field_7546.method_6118(slot).method_7909() instanceof ArmorFullset fullset && fullset.isFullset(field_7546)) {
                // The break stops at the first matching piece, so the hook runs at most once per
                // call even when several slots hold pieces of the same set.
                fullset.onFullSet(field_7546, field_7546.method_73183());
                break;
            }
    }
}
