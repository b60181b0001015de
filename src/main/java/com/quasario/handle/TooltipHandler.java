package com.quasario.handle;

import com.quasario.item.PlayerTooltip;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TooltipHandler {
    
    private TooltipHandler() {
    }
    
    
    public static void init() {
    }
    
    static {
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            Item item = stack.getItem();
            if (item instanceof PlayerTooltip tooltip) {
                Minecraft client = Minecraft.getInstance();
                tooltip.appendPlayerTooltip(stack, tooltipContext, lines.subList(1, 1), tooltipType, client.player);
                return;
            }
            Item entry = stack.getItem();
            if (entry instanceof BlockItem blockItem) {
                Block block = blockItem.getBlock();
                if (block instanceof PlayerTooltip tooltip) {
                    Minecraft client = Minecraft.getInstance();
                    tooltip.appendPlayerTooltip(stack, tooltipContext, lines.subList(1, 1), tooltipType, client.player);
                }
            }
        });
    }
}
