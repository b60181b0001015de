package com.quasario.handle;

import com.quasario.item.ItemTooltip;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_310;

public class TooltipHandler {
    
    private TooltipHandler() {
    }
    
    
    public static void init() {
    }
    
    static {
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            class_1792 item = stack.method_7909();
            if (item instanceof ItemTooltip tooltip) {
                class_310 client = class_310.method_1551();
                tooltip.appendTooltip(stack, tooltipContext, lines.subList(1, 1), tooltipType, client.field_1724);
                return;
            }
            class_1792 entry = stack.method_7909();
            if (entry instanceof class_1747 blockItem) {
                class_2248 block = blockItem.method_7711();
                if (block instanceof ItemTooltip tooltip) {
                    class_310 client = class_310.method_1551();
                    tooltip.appendTooltip(stack, tooltipContext, lines.subList(1, 1), tooltipType, client.field_1724);
                }
            }
        });
    }
}
