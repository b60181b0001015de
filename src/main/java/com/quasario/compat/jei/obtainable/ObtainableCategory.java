/*
 * Provides a JEI recipe category that shows an Obtainable entry: setRecipe places the result and
 * ingredient slots, and draw paints the slot frames, arrows, type heading and optional condition,
 * damage and XP markers on top, with a hover tooltip for each. Both methods pick between two
 * layouts by isFull, so slot coordinates in setRecipe and frame and arrow coordinates in
 * drawBasics must be changed together. The background is blank, so everything visible besides the
 * items comes from draw.
 */
package com.quasario.compat.jei.obtainable;

import com.quasario.component.Components;
import com.quasario.component.Formatting;
import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableType;
import com.quasario.render.GuiDrawing;

import java.util.List;

import javax.annotation.Nullable;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@SuppressWarnings("null")
public class ObtainableCategory implements IRecipeCategory<Obtainable> {
  /**
   * One shared key, under the quasario:obtainable id, binds this category to Obtainable entries;
   * getRecipeType hands it back.
   */
  public static final RecipeType<Obtainable> TYPE =
      new RecipeType<>(new ResourceLocation("quasario", "obtainable"), Obtainable.class);

  private static final Component TITLE =
      Component.m_237115_("quasario.jei.obtainable.category");
  private static final ResourceLocation SLOT =
      new ResourceLocation("quasario", "textures/gui/slot.png");
  /**
   * With no namespace given, this location resolves to the default minecraft namespace rather than
   * quasario.
   */
  private static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
  private static final ResourceLocation ARROW_LEFT =
      new ResourceLocation("quasario", "textures/gui/arrow_left.png");
  private static final ResourceLocation ARROW_RIGHT =
      new ResourceLocation("quasario", "textures/gui/arrow_right.png");

  private final IDrawable icon;
  private final IDrawable background;

  public ObtainableCategory(IGuiHelper jei) {
    this.icon = jei.createDrawableItemStack(new ItemStack(Items.f_220211_));
    // Everything drawn below is positioned inside this 128 by 64 blank area, with x = 64 as its
    // horizontal centre.
    this.background = jei.createBlankDrawable(128, 64);
  }

  @Override
  public RecipeType<Obtainable> getRecipeType() {
    return TYPE;
  }

  @Override
  public Component getTitle() {
    return TITLE;
  }

  @Override
  public IDrawable getIcon() {
    return this.icon;
  }

  @Override
  public IDrawable getBackground() {
    return this.background;
  }

  @Override
  public void setRecipe(IRecipeLayoutBuilder builder, Obtainable obtainable, IFocusGroup focuses) {
    /*
     * A single ingredient uses two slots; with both ingredients, the result sits between two
     * input slots, each cycling through both ingredients.
     */

    if (!obtainable.isFull()) {
      builder.addSlot(RecipeIngredientRole.OUTPUT, 82, 16)
          .addItemStack(obtainable.getResult());

      builder.addSlot(RecipeIngredientRole.INPUT, 30, 16)
          .addIngredients(obtainable.getFirstIngredient());
    } else {
      builder.addSlot(RecipeIngredientRole.OUTPUT, 56, 16)
          .addItemStack(obtainable.getResult());

      // The two input slots list the same ingredients in opposite order, so as the slots cycle
      // they show different ingredients at the same moment.
      builder.addSlot(RecipeIngredientRole.INPUT, 16, 16)
          .addIngredients(obtainable.getFirstIngredient())
          .addIngredients(obtainable.getSecondIngredient());

      builder.addSlot(RecipeIngredientRole.INPUT, 96, 16)
          .addIngredients(obtainable.getSecondIngredient())
          .addIngredients(obtainable.getFirstIngredient());
    }
  }

  @Override
  public void draw(Obtainable obtainable, IRecipeSlotsView recipeSlotsView, GuiGraphics gui,
      double mouseX, double mouseY) {
    // Mouse coordinates are truncated once here so every hover test below compares whole pixels.
    int mX = (int) mouseX;
    int mY = (int) mouseY;

    // Later helpers paint over earlier ones, so basics go first and the markers sit above them.
    drawBasics(gui, obtainable, mX, mY);
    drawCondition(gui, obtainable, mX, mY);
    drawDamage(gui, obtainable, mX, mY);
    drawXP(gui, obtainable, mX, mY);
  }

  private void drawBasics(GuiGraphics gui, Obtainable obtainable, int mX, int mY) {
    if (!obtainable.isFull()) {
      // Each 18 by 18 frame is drawn one pixel up and left of its slot (30 becomes 29, 82 becomes
      // 81), so it wraps the 16 by 16 item.
      gui.m_280163_(SLOT, 29, 15, 0.0f, 0.0f, 18, 18, 18, 18);
      gui.m_280163_(SLOT, 81, 15, 0.0f, 0.0f, 18, 18, 18, 18);
    } else {
      gui.m_280163_(SLOT, 15, 15, 0.0f, 0.0f, 18, 18, 18, 18);
      gui.m_280163_(SLOT, 55, 15, 0.0f, 0.0f, 18, 18, 18, 18);
      gui.m_280163_(SLOT, 95, 15, 0.0f, 0.0f, 18, 18, 18, 18);
    }

    GuiDrawing.drawCenteredText(gui, obtainable.type().get(), 64, 0, Formatting.DARK_GRAY.color());
    // The hover box runs from x = 32 to 96 around the heading centred on 64, reaching one pixel
    // above the top edge.
    if (GuiDrawing.isHovering(32, -1, 64, 10, mX, mY)) {
      GuiDrawing.drawTooltip(gui, obtainable.type().description(), mX, mY);
    }

    if (!obtainable.isFull()) {
      // With one input at 30 and the output at 82, the arrow at 56 fills the gap; in the full
      // layout the two arrows at 36 and 76 both point at the centre output at 56.
      gui.m_280163_(ARROW_RIGHT, 56, 16, 0.0f, 0.0f, 16, 16, 16, 16);
    } else {
      gui.m_280163_(ARROW_RIGHT, 36, 16, 0.0f, 0.0f, 16, 16, 16, 16);
      gui.m_280163_(ARROW_LEFT, 76, 16, 0.0f, 0.0f, 16, 16, 16, 16);
    }
  }

  private void drawXP(GuiGraphics gui, Obtainable obtainable, int mX, int mY) {
    if (obtainable.needsXp()) {
      gui.m_280163_(ICONS, 15, 51, 0.0f, 69.0f, 10, 5, 256, 256);
      gui.m_280163_(ICONS, 25, 51, 171.0f, 64.0f, 11, 5, 256, 256);
      // The level count is centred at x = 26, over the two bar pieces drawn at x = 15 and 25.
      GuiDrawing.drawCenteredText(gui, String.valueOf(obtainable.getXpLevels()), 26, 45,
          Formatting.XP_ORB.color(), 0);

      // The box from 15 to 36 across and 44 to 56 down covers both the number and the bar.
      if (GuiDrawing.isHovering(15, 44, 21, 12, mX, mY)) {
        // orElse returns its second argument when the condition holds: with 5 levels, a consumed
        // cost reads "Consumes 5xp levels." and otherwise "Requires 5xp levels.".
        GuiDrawing.drawTooltip(gui,
            List.of(Component.m_237113_("Experience Requirement").m_130948_(Formatting.XP_ORB.get()),
                Components
                    .orElse(Component.m_237113_("Requires " + obtainable.getXpLevels() + "xp levels."),
                        Component.m_237113_("Consumes " + obtainable.getXpLevels() + "xp levels."),
                        obtainable.isXpConsumed())
                    .m_130948_(Formatting.DARK_GRAY.get())),
            mX, mY);
      }
    }
  }

  private void drawCondition(GuiGraphics gui, Obtainable obtainable, int mX, int mY) {
    // Both flags are needed, so a condition without a description draws no icon and no tooltip.
    if (obtainable.hasCondition() && obtainable.hasConditionDescription()) {
      gui.m_280203_(new ItemStack(Items.f_42517_), 97, 41);
      if (GuiDrawing.isHovering(97, 40, 16, 16, mX, mY)) {
        GuiDrawing.drawTooltip(gui, obtainable.getConditionDescription(), mX, mY);
      }
    }
  }

  private void drawDamage(GuiGraphics gui, Obtainable obtainable, int mX, int mY) {
    // Only ON_DAMAGE entries with a damage type set get the heart, so other types never read
    // getDamageTypeKey.
    if (obtainable.type() == ObtainableType.ON_DAMAGE && obtainable.isDamageSet()) {
      GuiDrawing.drawText(gui, "+", 62, 37, Formatting.DARK_GRAY.color());
      gui.m_280163_(ICONS, 60, 47, 25.0f, 45.0f, 9, 9, 256, 256); // Heart background
      if (!obtainable.isDangerous()) {
        gui.m_280163_(ICONS, 60, 47, 79.0f, 0.0f, 9, 9, 256, 256); // Half heart
      } else {
        gui.m_280163_(ICONS, 60, 47, 79.0f, 45.0f, 9, 9, 256, 256); // Half heart, dangerous variant
      }

      if (GuiDrawing.isHovering(60, 47, 9, 9, mX, mY)) {
        GuiDrawing.drawTooltip(gui,
            List.of(Component.m_237113_("Damage Type").m_130948_(Formatting.BEETROOT.get()),
                Component.m_237113_(obtainable.getDamageTypeKey().m_135782_().toString())
                    .m_130948_(Formatting.DARK_GRAY.get())),
            mX, mY);
      }
    }
  }

  @Override
  @Nullable
  public ResourceLocation getRegistryName(Obtainable recipe) {
    return recipe.getResourceLocation();
  }
}
