/*
 * Registers two JEI categories, one for obtainables and one for food previews, and fills each with
 * recipes keyed by that category's TYPE. Obtainables come from ObtainableRegistry. Food previews
 * come from every registered item that passes Item::m_41472_, which is wrapped first in an
 * ItemStack and then in a FoodPreview.
 */
package com.quasario.compat.jei;

import com.quasario.compat.jei.food.FoodPreview;
import com.quasario.compat.jei.food.FoodPreviewCategory;
import com.quasario.compat.jei.obtainable.ObtainableCategory;
import com.quasario.obtainable.registry.ObtainableRegistry;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

	/**
	 * Unique id that JEI uses to identify this plugin.
	 */
	private static final ResourceLocation ID = new ResourceLocation("quasario", "quasario");

	@Override
	public ResourceLocation getPluginUid() {
		return ID;
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(new ObtainableCategory(registration.getJeiHelpers().getGuiHelper()));
		registration.addRecipeCategories(new FoodPreviewCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// The registry's obtainables are passed as an unmodifiable copy, so later changes to the
		// registry do not alter the list JEI received.
		registration.addRecipes(ObtainableCategory.TYPE, List.copyOf(ObtainableRegistry.getObtainables()));

		// The filter runs before the mapping, so a FoodPreview is built only for items that pass
		// Item::m_41472_.
		registration.addRecipes(FoodPreviewCategory.TYPE,
				ForgeRegistries.ITEMS
						.getValues()
						.stream()
						.filter(Item::m_41472_)
						.map(ItemStack::new)
						.map(FoodPreview::new)
						.toList());
	}
}
