/*
 * Client-side, fixed view of one obtainable as the server sent it. The condition text is already
 * laid out as styled lines, and the result is a concrete item stack. The description is null when
 * there is no condition.
 */
package com.quasario.obtainable.network;

import com.quasario.obtainable.ObtainableType;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jspecify.annotations.Nullable;

public record ObtainableDisplay(
    String name,
    ObtainableType obtainableType,
    Identifier id,
    Ingredient firstIngredient,
    @Nullable Ingredient secondIngredient,
    
    int xpLevels,
    boolean consumeXp,
    boolean hasConditon,
    List<FormattedCharSequence> description,
    
    int cooldown,
    @Nullable ResourceKey<DamageType> damage,
    boolean isDangerous,
    
    ItemStack result) {

}
