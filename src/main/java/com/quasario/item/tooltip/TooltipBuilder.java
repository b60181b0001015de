/*
 * Turns an item stack plus an optional modifier, action and suffix into translated tooltip lines.
 * Every overload funnels into the seven-argument build. That method picks a base key from the
 * stack, appends the suffix and action, and resolves the result to one key or a run of numbered
 * keys. A modifier that is not held replaces all the text with a single hint line. An action adds
 * a header line before the text.
 */
package com.quasario.item.tooltip;

import com.quasario.style.Formattings;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

import org.jspecify.annotations.Nullable;

@SuppressWarnings("unused")
public class TooltipBuilder {
    private TooltipBuilder(){}

    /**
     * Gray style used by the overloads that take no explicit style.
     */
    private static final Style DEFAULT_STYLE = Style.EMPTY.withColor(ChatFormatting.GRAY);

    /**
     * For FULL_SET, an equippable stack with an asset id uses the armor asset key, e.g. asset
     * ns:iron gives ns.armor.iron; every other case uses the item's registry key in ns.path form.
     */
    private static String getItemKey(ItemStack stack, @Nullable ItemAction action) {
        if(action == ItemAction.FULL_SET) {
            Equippable equip = stack.get(DataComponents.EQUIPPABLE);

            if(equip != null && equip.assetId().isPresent()) {
                Identifier id = equip.assetId().get().identifier();

                return id.getNamespace() + ".armor." + id.getPath();
            }
        }

        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toLanguageKey();
    }

    /**
     * Null parts are skipped, so a missing suffix or action leaves no empty segment;
     * combine("ns.foo", null, ItemAction.USE) gives tooltip.ns.foo.use, because the enum prints
     * its short name.
     */
    private static String combine(Object... extra) {
        StringBuilder str = new StringBuilder("tooltip");

        for(Object string : extra) {
            if(string != null) {
                str.append(".").append(string);
            }
        }

        return str.toString();
    }

    // Uses the key itself if translated, otherwise numbered lines key.0, key.1, ... until one is missing
    private static void resolve(String key, Consumer<String> success) {
        if(Language.getInstance().has(key)) {
            success.accept(key);

            return;
        }

        // At most sixteen numbered lines are read, and a gap ends the scan, so having key.0 and
        // key.2 without key.1 yields only key.0; if neither form exists, nothing is added.
        for(int i = 0; i < 16; i++) {
            String str = key + "." + i;

            if(!Language.getInstance().has(str)) {
                break;
            }

            success.accept(str);
        }
    }

    public static void build(Consumer<Component> tooltips, ItemStack stack, Object... contents) {
        build(tooltips, null, stack, contents);
    }

    public static void build(Consumer<Component> tooltips, ItemStack stack, String suffix, Object... contents) {
        build(tooltips, null, stack, suffix, null, DEFAULT_STYLE, contents);
    }

    public static void build(Consumer<Component> tooltips, ItemStack stack, String suffix, Style style, Object... contents) {
        build(tooltips, null, stack, suffix, null, style, contents);
    }

    public static void build(Consumer<Component> tooltips, ItemStack stack, Style style, Object... contents) {
        build(tooltips, null, stack, style, contents);
    }

    public static void build(Consumer<Component> tooltips, TooltipModifier modifier, ItemStack stack, Object... contents) {
        build(tooltips, modifier, stack, null, DEFAULT_STYLE, contents);
    }

    public static void build(Consumer<Component> tooltips, TooltipModifier modifier, ItemStack stack, Style style, Object... contents) {
        build(tooltips, modifier, stack, null, style, contents);
    }

    public static void build(Consumer<Component> tooltips, ItemStack stack, ItemAction action, Object... contents) {
        build(tooltips, null, stack, action, DEFAULT_STYLE, contents);
    }

    public static void build(Consumer<Component> tooltips, ItemStack stack, ItemAction action, Style style, Object... contents) {
        build(tooltips, null, stack, action, style, contents);
    }

    public static void build(Consumer<Component> tooltips, TooltipModifier modifier, ItemStack stack, ItemAction action, Object... contents) {
        build(tooltips, modifier, stack, action, DEFAULT_STYLE, contents);
    }

    public static void build(Consumer<Component> tooltips, @Nullable TooltipModifier modifier, ItemStack stack, @Nullable ItemAction action, Style style, Object... contents) {
        build(tooltips, modifier, stack, null, action, style, contents);
    }

    public static void build(Consumer<Component> tooltips, @Nullable TooltipModifier modifier, ItemStack stack, @Nullable String suffix, @Nullable ItemAction action, Style style, Object... contents) {
        // When the required key is not held, only the hint is shown and the method returns early,
        // so neither the action header nor the trailing blank line is added.
        if(modifier != null && !modifier.modifier()) {
            tooltips.accept(Component.translatable(modifier.id()).setStyle(Formattings.AMETHYST.get()));

            return;
        }

        if(action != null) {
            tooltips.accept(Component.translatable(action.id()).setStyle(Formattings.AMETHYST.get()));
        }

        // The contents fill the translation's format arguments on every resolved line, and each
        // line gets the given style.
        resolve(combine(getItemKey(stack, action), suffix, action), str -> tooltips.accept(Component.translatable(str, contents).setStyle(style)));

        // A blank line closes a modifier-gated block, separating it from whatever text follows.
        if(modifier != null) {
            tooltips.accept(CommonComponents.EMPTY);
        }
    }
}
