/*
 * Creates Rarity values whose style function ignores its input and returns a fixed Style. The
 * rarity name is that style's hash code written as a decimal string.
 */
package com.quasario.builder;

import com.quasario.component.Formatting;

import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Rarity;

public final class RarityBuilder {

	// not meant to be instantiated
	private RarityBuilder() {
	}

	public static Rarity build(Style style) {
		return Rarity.create(String.valueOf(style.hashCode()), s -> style);
	}

	public static Rarity build(Formatting formatting) {
		return Rarity.create(String.valueOf(formatting.get().hashCode()), s -> formatting.get());
	}
}
