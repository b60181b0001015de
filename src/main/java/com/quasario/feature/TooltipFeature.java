/*
 * Adds tag listings to item tooltips when the config option is on and advanced tooltips are shown.
 * The callback is registered in the static initializer, so it is hooked when the class first
 * loads, which calling init() forces. Item tags come first under their own heading. For block
 * items, the tags of the block's default state follow. If the item also has item tags, the block
 * tags are replaced by a hint line until Alt is held.
 */
package com.quasario.feature;

import com.quasario.ModConfig;
import com.quasario.style.Formattings;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;

public class TooltipFeature {
    private TooltipFeature(){}

    private static final Component ITEM_TAGS = Component.literal("Item Tags").withStyle(Formattings.BRASS.get());
    private static final Component BLOCK_TAGS = Component.literal("Block Tags").withStyle(Formattings.BRASS.get());
    private static final Component ALT = Component.literal("Hold [Alt] to see block tags...").withStyle(ChatFormatting.DARK_GRAY);

    static {
        ItemTooltipCallback.EVENT.register(TooltipFeature::tooltipEvent);
    }

    public static void init() {}

    private static void tooltipEvent(ItemStack stack, Item.TooltipContext context, TooltipFlag flag, List<Component> tooltip) {
        // Both the config toggle and the advanced-tooltip flag must be set; otherwise the tooltip
        // is left untouched.
        if (!ModConfig.TAGS_TOOLTIPS.get() || !flag.isAdvanced()) return;

        if(canShow(stack.tags())) {
            tooltip.add(CommonComponents.EMPTY);
            tooltip.add(ITEM_TAGS);

            addTags(stack.tags(), tooltip);
        }

        if(stack.getItem() instanceof BlockItem item) {
            BlockState block = item.getBlock().defaultBlockState();

            if(canShow(block.tags())) {
                // Alt only matters when item tags were already listed; an item with no item tags
                // shows its block tags directly, so the hint never hides the only tag section.
                if(canShow(stack.tags()) && !Minecraft.getInstance().hasAltDown()) {
                    tooltip.add(ALT);
                } else {
                    tooltip.add(CommonComponents.EMPTY);
                    tooltip.add(BLOCK_TAGS);

                    addTags(block.tags(), tooltip);
                }
            }
        }
    }

    /**
     * findAny consumes the stream, so callers pass a fresh stream from tags() each time instead of
     * reusing one.
     */
    private static <T> boolean canShow(Stream<TagKey<T>> stream) {
        return stream.findAny().isPresent();
    }

    private static <T> void addTags(Stream<TagKey<T>> stream, List<Component> tooltip) {
        for(TagKey<?> key : stream.toArray(TagKey[]::new)) {
            MutableComponent comp = Component.literal(" ");

            // A tag with a translation shows as " Name - #ns:path", otherwise as " #ns:path"; each
            // line is indented by one space and shown in dark gray.
            if(Language.getInstance().has(key.getTranslationKey())) {
                comp.append(Component.translatable(key.getTranslationKey())).append(" - #" + key.location());
            } else {
                comp.append("#" + key.location());
            }

            tooltip.add(comp.withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
