/*
 * Supplies a default tooltip hook that hands the stack and the list's add method to
 * TooltipBuilder.build, so the lines it emits are appended in order.
 */
package com.quasario.item;

import com.quasario.item.tooltip.TooltipBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public interface Describable {
    default void getTooltip(ItemStack itemStack, Player player, List<Component> tooltip, TooltipFlag flagIn) {
        TooltipBuilder.build(tooltip::add, itemStack);
    }
}
