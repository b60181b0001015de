/*
 * Provides the JEI category that shows one FoodPreview per page. Each page has a slot holding the
 * food, two icons with the nutrition figure, a gold heart with the saturation figure, and a book
 * that shows a detail tooltip while hovered. draw repaints all of this from the preview's stored
 * values. buildTooltip turns those values into component lines.
 */
package com.quasario.compat.jei.food;

import com.quasario.component.Components;
import com.quasario.component.Formatting;
import com.quasario.render.GuiDrawing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FoodPreviewCategory implements IRecipeCategory<FoodPreview> {

	/**
	 * Recipe type keyed by quasario:food_stats, under which JEIPlugin registers its food previews.
	 */
	public static final RecipeType<FoodPreview> TYPE = new RecipeType<>(
			new ResourceLocation("quasario", "food_stats"),
			FoodPreview.class);

	private static final Component TITLE = Component.m_237115_("quasario.jei.food_stats.category");
	private static final ResourceLocation SLOT = new ResourceLocation("quasario", "textures/gui/slot.png");
	private static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
	private static final ResourceLocation GOLD_HEART = new ResourceLocation("textures/particle/goldheart_2.png");
	private static final ItemStack BOOK = new ItemStack(Items.f_42517_);
	/**
	 * Prints at most two decimals and drops trailing zeros, so 2.5 stays "2.5" and 6.0 becomes
	 * "6".
	 */
	private static final DecimalFormat FORMAT = new DecimalFormat("#.##");

	private final IDrawable icon;
	private final IDrawable background;

	public FoodPreviewCategory(IGuiHelper gui) {
		this.icon = gui.createDrawableItemStack(new ItemStack(Items.f_42406_));
		// Blank 144x18 area, since everything visible is painted in draw.
		this.background = gui.createBlankDrawable(144, 18);
	}

	public RecipeType<FoodPreview> getRecipeType() {
		return TYPE;
	}

	public Component getTitle() {
		return TITLE;
	}

	public IDrawable getIcon() {
		return this.icon;
	}

	public IDrawable getBackground() {
		return this.background;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, FoodPreview recipe, IFocusGroup focuses) {
		// The slot sits at (1,1) so the item lands inside the 18x18 slot texture that draw paints
		// at the origin.
		builder
				.addSlot(RecipeIngredientRole.INPUT, 1, 1)
				.addItemStack(recipe.foodItem());
	}

	@Override
	public void draw(FoodPreview preview, IRecipeSlotsView recipeSlotsView, GuiGraphics gui, double mouseX,
			double mouseY) {
		// Truncated to whole pixels for the hover test and for tooltip placement.
		var x = (int) mouseX;
		var y = (int) mouseY;
		var nutrition = FORMAT.format(preview.nutrition());
		var saturation = FORMAT.format(preview.saturation());

		gui.m_280163_(
				SLOT, 0, 0, 0, 0, 18, 18, 18, 18);

		// Both branches draw two 9x9 cells of the icons sheet at (20,5), with the second painted
		// over the first. Harmful food uses a different pair of cells.
		if (!preview.isHarmful()) {
			gui.m_280163_(
					ICONS, 20, 5, 16f, 27f, 9, 9, 256, 256);

			gui.m_280163_(
					ICONS, 20, 5, 52f, 27f, 9, 9, 256, 256);
		} else {
			gui.m_280163_(
					ICONS, 20, 5, 133f, 27f, 9, 9, 256, 256);

			gui.m_280163_(
					ICONS, 20, 5, 88f, 27f, 9, 9, 256, 256);
		}

		GuiDrawing
				.drawText(
						gui,
						nutrition,
						31,
						6,
						Formatting.DARK_GRAY.color());

		// The heart sits between the nutrition text at x=31 and the saturation text at x=70.
		gui.m_280163_(
				GOLD_HEART, 60, 6, 0f, 0f, 8, 7, 8, 7); // gold heart icon

		GuiDrawing
				.drawText(
						gui,
						saturation,
						70,
						6,
						Formatting.DARK_GRAY.color());

		// The book is drawn at (127,1), and the hover test below checks the same 16x16 box.
		gui.m_280203_(BOOK, 127, 1);

		if (GuiDrawing.isHovering(127, 1, 16, 16, x, y)) {
			var tooltip = buildTooltip(
					nutrition,
					saturation,
					preview.isFast(),
					preview.isAlwaysConsumable(),
					preview.foodItem().m_41741_(),
					preview.effects());

			// The offset grows by 7 per tooltip line. The list always holds at least six lines, so
			// the offset is at least 42 and never zero in the division below.
			var offset = tooltip.size() * 7;

			// The tooltip is raised by the offset plus a square-root term. With cursorY() at 196
			// and an offset of 49, sqrt(4) is 2, so the tooltip is drawn 51 pixels above the
			// mouse.
			GuiDrawing
					.drawTooltip(
							gui,
							tooltip,
							x,
							(int) (y - (Math.sqrt(GuiDrawing.cursorY() / offset) + offset)));
		}
	}

	/**
	 * Adds a header and five labelled value lines. When effects exist, it also adds an effects
	 * header and one line per effect.
	 */
	private List<Component> buildTooltip(String nutrition,
			String saturation,
			boolean isFast,
			boolean isAlwaysConsumable,
			int stackSize,
			List<MobEffectInstance> effects) {
		List<Component> tooltip = new ArrayList<>();
		tooltip.add(Component
				.m_237115_("quasario.jei.food_stats.data")
				.m_130948_(Formatting.DESATURATED_ORANGE.get()));

		tooltip.add(
				Components
						.from(
								"quasario.jei.food_stats.nutrition",
								nutrition,
								Formatting.LEMON.get(),
								Formatting.GOLD.get()));

		tooltip.add(
				Components
						.from(
								"quasario.jei.food_stats.saturation",
								saturation,
								Formatting.LEMON.get(),
								Formatting.GOLD.get()));

		tooltip.add(
				Components
						.from(
								"quasario.jei.food_stats.is_fast",
								isFast,
								Formatting.LEMON.get(),
								Formatting.GOLD.get()));

		tooltip.add(
				Components
						.from(
								"quasario.jei.food_stats.is_always_consumable",
								isAlwaysConsumable,
								Formatting.LEMON.get(),
								Formatting.GOLD.get()));

		tooltip.add(
				Components
						.from(
								"quasario.jei.food_stats.stack_size",
								stackSize,
								Formatting.LEMON.get(),
								Formatting.GOLD.get()));

		if (!effects.isEmpty()) {
			tooltip.add(
					Component
							.m_237115_("quasario.jei.food_stats.effects")
							.m_130948_(Formatting.HAUNTED.get()));

			for (MobEffectInstance effect : effects) {
				// Chooses between GREEN and BEETROOT through orElse, keyed on the negation of the
				// effect's m_19486_().
				var style = Formatting.GREEN
						.orElse(
								Formatting.BEETROOT,
								!effect.m_19544_().m_19486_())
						.get();

				// Each line merges three parts: the translated m_19576_() name, m_19564_()+1 only
				// when m_19564_() is above zero, and m_19557_() formatted by StringUtil.m_14404_
				// in parentheses. A value of 1 shows "2", and a value of 0 shows no number.
				tooltip
						.add(
								Components
										.merge(
												Component
														.m_237115_(effect.m_19576_())
														.m_130948_(style),
												Components
														.onlyIf(
																Component
																		.m_237113_(String.valueOf(effect.m_19564_()
																				+ 1))
																		.m_130948_(style),
																effect.m_19564_() > 0),
												Component
														.m_237113_(
																"("
																		+ StringUtil
																				.m_14404_(
																						effect.m_19557_())
																		+ ")")
														.m_130948_(Formatting.LEMON.get())));
			}
		}

		return tooltip;
	}

}
