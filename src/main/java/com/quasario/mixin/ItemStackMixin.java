/*
 * Extends item stacks with custom tooltip lines and name styling. Before vanilla builds tooltip
 * details, it lets the item, or the block behind a block item, append lines through ItemTooltip.
 * Both display-name getters have the custom ITEM_NAME_STYLE component applied to their result when
 * the stack carries it.
 */
package com.quasario.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.quasario.item.ItemComponents;
import com.quasario.item.ItemTooltip;

import java.util.function.Consumer;

import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
abstract class ItemStackMixin
{
    @Shadow @Final PatchedDataComponentMap components;
    
    /**
     * Injected at HEAD, so custom lines are handed to the consumer before any vanilla detail
     * lines.
     */
    @Inject(method = "addDetailsToTooltip", at = @At("HEAD"))
    private void addDetailsToTooltip(final Item.TooltipContext context,
        final TooltipDisplay display,
        @Nullable final Player player,
        final TooltipFlag flag,
        final Consumer<Component> consumer,
        final CallbackInfo ignored)
    {
        // Casting through Object turns the mixin instance into the target ItemStack at runtime.
        if (this.getItem() instanceof ItemTooltip tooltip)
            tooltip.appendTooltip(
                (ItemStack) (Object) this,
                context,
                consumer,
                flag,
                display,
                player);
        // Checked separately from the item check, so if both the item and its block implement
        // ItemTooltip, both add lines, the item's first.
        if (this.getItem() instanceof BlockItem blockItem &&
            blockItem.getBlock() instanceof ItemTooltip tooltip)
            tooltip.appendTooltip(
                (ItemStack) (Object) this,
                context,
                consumer,
                flag,
                display,
                player);
    }
    
    @Shadow
    public abstract Item getItem();
    
    @ModifyReturnValue(method = "getDisplayName", at = @At("RETURN"))
    private Component setNameStyle(
            final Component component)
    {
        // Styles the returned component in place by casting it to MutableComponent.
        if (this.components.has(ItemComponents.ITEM_NAME_STYLE))
            ((MutableComponent) component).withStyle(
                    this.components.get(ItemComponents.ITEM_NAME_STYLE));
        
        return component;
    }
    
    /**
     * Same styling as getDisplayName, applied to the styled hover name so both name paths match.
     */
    @ModifyReturnValue(method = "getStyledHoverName", at = @At("RETURN"))
    private Component setNameStyleHoverName(
            final Component component)
    {
        if (this.components.has(ItemComponents.ITEM_NAME_STYLE))
            ((MutableComponent) component).withStyle(
                    this.components.get(ItemComponents.ITEM_NAME_STYLE));
        
        return component;
    }
}
