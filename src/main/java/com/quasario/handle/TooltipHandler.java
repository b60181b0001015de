/*
 * Registers one client tooltip callback from a static initializer, so calling the empty init()
 * loads the class and registers it once. The callback hands the local player to items, or blocks
 * of block items, implementing PlayerTooltip.
 */
package com.quasario.handle;

import com.quasario.item.PlayerTooltip;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class TooltipHandler {
    
    private TooltipHandler() {
    }
    
    
    public static void init() {
    }
    
    static {
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            Item item = stack.getItem();
            if (item instanceof PlayerTooltip tooltip) {
                // subList(1, 1) is an empty view at index 1, so added lines land right after the
                // first line; lines must hold at least one entry.
                tooltip.appendPlayerTooltip(stack, tooltipContext, lines.subList(1, 1), tooltipType, Minecraft.getInstance().player);
                return;
            }
            if (item instanceof BlockItem blockItem && blockItem.getBlock() instanceof PlayerTooltip tooltip) {
                tooltip.appendPlayerTooltip(stack, tooltipContext, lines.subList(1, 1), tooltipType, Minecraft.getInstance().player);
            }
        });
    }
}
