/*
 * Captures an item's food properties as display values for a JEI page. It stores the halved
 * nutrition, a derived saturation figure, two flags, the effect instances, and whether any effect
 * equals one of two MobEffects constants. Every value is computed once in the constructor, and the
 * getters only return it.
 */
package com.quasario.compat.jei.food;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class FoodPreview {

	private final ItemStack item;
	private final float nutrition;
	private final float saturation;
	private final boolean isFast;
	private final boolean isAlwaysConsumable;

	private final List<MobEffectInstance> effects;
	private final boolean isHarmful;

	public FoodPreview(ItemStack item) {
		// The properties are fetched with a null entity, and the lines below dereference the
		// result, so the item must have food properties.
		FoodProperties food = item.getFoodProperties(null);

		this.item = item;
		// Halves m_38744_(), so 5 gives 2.5 and 4 gives 2.0.
		this.nutrition = (float) food.m_38744_() / 2;
		// Multiplies m_38745_() by m_38744_() and then by 2, so 0.6 and 6 give 7.2.
		this.saturation = food.m_38745_() * food.m_38744_() * 2;
		this.isFast = food.m_38748_();
		this.isAlwaysConsumable = food.m_38747_();

		this.effects = food.m_38749_().stream().map(Pair::getFirst).toList();
		this.isHarmful = effects
				.stream()
				.map(MobEffectInstance::m_19544_)
				.anyMatch(
						e -> e.equals(MobEffects.f_19612_) || e.equals(MobEffects.f_19614_));
	}

	public ItemStack foodItem() {
		return item;
	}

	public float nutrition() {
		return nutrition;
	}

	public float saturation() {
		return saturation;
	}

	public boolean isFast() {
		return isFast;
	}

	public boolean isAlwaysConsumable() {
		return isAlwaysConsumable;
	}

	public boolean hasEffects() {
		return !effects.isEmpty();
	}

	public List<MobEffectInstance> effects() {
		return effects;
	}

	public boolean isHarmful() {
		return isHarmful;
	}
}
