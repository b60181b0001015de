/*
 * Lets an item append tooltip lines as Component entries to the given list, with access to the
 * viewing player, who may be null.
 */
package com.quasario.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

public interface PlayerTooltip {

    void appendPlayerTooltip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag type, @Nullable Player player);
}
