/*
 * Defines a callback for items that add tooltip lines: the implementer pushes each line into the
 * consumer, given the stack, context, flag, display settings and a player that may be null.
 */
package com.quasario.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jspecify.annotations.Nullable;

@SuppressWarnings("unused")
public interface ItemTooltip {
    void appendTooltip(ItemStack stack, Item.TooltipContext context, Consumer<Component> tooltips, TooltipFlag flag, TooltipDisplay display, @Nullable Player player);
}
