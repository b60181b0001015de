/*
 * Builds a smithing template item whose four texts come from translation keys derived from the
 * item's own id, and whose slot icon lists come from the two slot references.
 */
package com.quasario.item;

import com.quasario.reference.SmithingTemplateSlots;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;

public class SmithingUpgradeItem extends SmithingTemplateItem {
    /**
     * The properties must already carry an item id, since every key is built from it; for example,
     * an id quasario:foo gives keys such as quasario.foo.applies_to.
     */
    public SmithingUpgradeItem(SmithingTemplateSlots gear, SmithingTemplateSlots material, Item.Properties properties) {
        super(Component.translatable(properties.itemId().identifier().toLanguageKey() + ".applies_to").withStyle(ChatFormatting.BLUE),
                Component.translatable(properties.itemId().identifier().toLanguageKey() + ".ingredient").withStyle(ChatFormatting.BLUE),
                Component.translatable(properties.itemId().identifier().toLanguageKey() + ".slot_desc"),
                Component.translatable(properties.itemId().identifier().toLanguageKey() + ".ingredient_slot_desc"),
                gear.get(),
                material.get(),
                properties);
    }
}
