/*
 * A client screen that pages through a fixed set of obtainable entries, one entry at a time,
 * inside a 106 by 90 box centred on the window. The constructor copies the set into an array once,
 * and the page order is that array's order. init places the box, builds the two arrow buttons and
 * the slot context. Each frame, extractRenderState draws the current entry. Arrow presses, mouse
 * scrolling and page changes all go through setPage, which then calls updateButtons to show or
 * hide the arrows.
 */
package com.quasario.obtainable.screen;

import com.quasario.QuasaRioClient;
import com.quasario.obtainable.ObtainableType;
import com.quasario.obtainable.network.ObtainableDisplay;
import com.quasario.render.GuiDrawing;
import com.quasario.style.Formattings;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

public class ObtainablesScreen extends Screen {
    public static final Component TITLE = Component.translatable("obtainables_screen.title")
            .withColor(-1).withoutShadow();
    /**
     * Semi-transparent black in ARGB; -1 elsewhere is opaque white.
     */
    private static final int BG_COLOR = 0x88000000;
    private static final Component EMPTY = Component.literal("Empty").withoutShadow();
    private static final Identifier ARROW_LEFT = Identifier.fromNamespaceAndPath("quasario", "arrow_left");
    private static final Identifier ARROW_RIGHT = Identifier.fromNamespaceAndPath("quasario", "arrow_right");
    private static final Identifier EXPERIENCE_BAR = Identifier.withDefaultNamespace("hud/experience_bar_progress");
    private static final Identifier EXPERIENCE_BAR_BACKGROUND = Identifier.withDefaultNamespace("hud/experience_bar_background");
    private static final Identifier HEART_CONTAINER = Identifier.withDefaultNamespace("hud/heart/container_blinking");
    private static final Identifier HEART_HALF = Identifier.withDefaultNamespace("hud/heart/half_blinking");
    private static final Identifier HEART_HARDCORE_HALF = Identifier.withDefaultNamespace("hud/heart/hardcore_half_blinking");
    /**
     * Gives a new book stack on each call, used as the icon for entries that have conditions.
     */
    private static final Supplier<ItemStack> BOOK = () -> new ItemStack(Items.BOOK);
    private final int sizeX = 106;
    private final int sizeY = 90;
    private final ObtainableDisplay[] obtainables;

    /**
     * Set in init and used to turn ingredient displays into concrete item stacks.
     */
    private ContextMap contextMap;
    private int x;
    private int y;
    /**
     * Zero-based position of the shown entry in obtainables; init does not reset it, so the page
     * survives a resize.
     */
    private int index;
    private Button previous;
    private Button next;
    /**
     * Frame deltas added up only while Control is held, so ingredient alternatives cycle only then
     * and freeze otherwise.
     */
    private float deltaTick;

    public ObtainablesScreen(Set<ObtainableDisplay> obtainables) {
        super(TITLE);
        this.obtainables = obtainables.toArray(ObtainableDisplay[]::new);
    }

    @Override
    protected void init() {
        // init runs again on every resize, so the box position, buttons and context are rebuilt
        // from the current window size.
        this.contextMap = SlotDisplayContext.fromLevel(this.minecraft.level);
        this.x = (this.width - this.sizeX) / 2;
        this.y = (this.height - this.sizeY) / 2;
        // The lambda changes index first and setPage then clamps it; for example, on page 0 of 3,
        // previous makes index -1 and setPage puts it back to 0.
        this.previous = new Button(this.x - 14, this.y + 20, 12, 12, "←", button -> this.setPage(--this.index));
        this.next = new Button(this.x + this.sizeX + 2, this.y + 20, 12, 12, "→", button -> this.setPage(++this.index));
        this.addRenderableWidget(this.previous);
        this.addRenderableWidget(this.next);
        // Must come after both buttons exist, because updateButtons writes to them.
        this.updateButtons();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        super.extractRenderState(gui, mouseX, mouseY, delta);

        // Background
        GuiDrawing.fillNoCorners(gui, this.x, this.y + 6, this.sizeX, 40, BG_COLOR, -1);

        // Title
        gui.centeredText(this.font, this.title, this.x + this.sizeX / 2, this.y - 16, -1);

        // Counter page
        String counter = this.index + 1 + "/" + this.obtainables.length;
        gui.text(this.font, counter, this.x + this.sizeX / 2 - this.font.width(counter) / 2, this.y - 5, -1, false);

        // With no entries, only the "Empty" text is drawn, and the return keeps the array from
        // being indexed.
        if (this.obtainables.length == 0) {
            gui.centeredText(this.font, EMPTY, this.x + this.sizeX / 2, this.y + 22, -1);

            return;
        }

        ObtainableDisplay obtainable = this.obtainables[this.index];

        // Type name
        gui.centeredText(this.font, obtainable.obtainableType().displayName().copy().withoutShadow(), this.x + this.sizeX / 2, this.y + 12, -1);

        // The hover box is a fixed 50 by 11 area around the type name, not the measured text
        // width.
        if (GuiDrawing.isHovering(this.x + this.sizeX / 2 - 25, this.y + 10, 50, 11, mouseX, mouseY)) { // hardcoded size for translatable
            gui.setTooltipForNextFrame(this.font, obtainable.obtainableType().description(), mouseX, mouseY);
        }

        // Animation delay
        if (this.minecraft.hasControlDown()) {
            this.deltaTick += delta;
        }
        // One cycle step per 30 accumulated units; for example, deltaTick 75 gives delay 2.
        int delay = Mth.floor(this.deltaTick / 30.0F);

        // With two ingredients, they sit at both edges with arrows pointing inward to the result
        // in the middle; with one, the layout is ingredient, arrow, result from left to right.
        if (obtainable.secondIngredient() != null) {
            // Arrow
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, ARROW_RIGHT, this.x + 25, this.y + 25, 16, 16);
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, ARROW_LEFT, this.x + this.sizeX - 41, this.y + 25, 16, 16);

            // Ingredient
            List<ItemStack> items1 = obtainable.firstIngredient().display().resolveForStacks(this.contextMap);
            List<ItemStack> items2 = obtainable.secondIngredient().display().resolveForStacks(this.contextMap);

            // Both ingredients use the same delay, so their alternatives advance together.
            this.extractSlot(gui, cycledItem(items1, delay), this.x + 4, this.y + 24, mouseX, mouseY);
            this.extractSlot(gui, cycledItem(items2, delay), this.x + this.sizeX - 22, this.y + 24, mouseX, mouseY);

            // Result
            this.extractSlot(gui, obtainable.result(), this.x + this.sizeX / 2 - 9, this.y + 24, mouseX, mouseY);
        } else {
            // Arrow
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, ARROW_RIGHT, this.x + this.sizeX / 2 - 8, this.y + 25, 16, 16);

            // Slot
            List<ItemStack> items = obtainable.firstIngredient().display().resolveForStacks(this.contextMap);

            this.extractSlot(gui, cycledItem(items, delay), this.x + 15, this.y + 24, mouseX, mouseY);

            // Result
            this.extractSlot(gui, obtainable.result(), this.x + this.sizeX - 33, this.y + 24, mouseX, mouseY);
        }

        // Extra info background
        if (obtainable.xpLevels() > 0 || obtainable.obtainableType() == ObtainableType.ON_DAMAGE || obtainable.hasConditon()) {
            GuiDrawing.fillNoCorners(gui, this.x, this.y + 48, this.sizeX, 24, BG_COLOR, -1);
        }

        // Experiences
        if (obtainable.xpLevels() > 0) {
            // The bar sprites are 182 by 5. This draws the left 11 pixels of the filled bar and
            // the background from u 172, so together they form a 21 pixel strip under the level
            // number.
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, EXPERIENCE_BAR, 182, 5, 0, 0, this.x + 4, this.y + 62, 11, 5);
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, EXPERIENCE_BAR_BACKGROUND, 182, 5, 172, 0, this.x + 15, this.y + 62, 10, 5);
            GuiDrawing.centeredText(gui, this.font, Component.literal(String.valueOf(obtainable.xpLevels())).withoutShadow(), this.x + 15, this.y + 56, Formattings.XP_ORB.color(), 0xFF000000);

            if (GuiDrawing.isHovering(this.x + 4, this.y + 55, 21, 12, mouseX, mouseY)) {
                // consumeXp picks whether the tooltip says the levels are used up or only
                // required.
                gui.setTooltipForNextFrame(this.font, obtainable.consumeXp() ?
                                Component.translatable("obtainables_screen.tooltip.xp.consume", obtainable.xpLevels())
                                .withColor(Formattings.XP_ORB.color()) :
                                Component.translatable("obtainables_screen.tooltip.xp.require", obtainable.xpLevels())
                                .withColor(Formattings.XP_ORB.color())
                        , mouseX, mouseY);
            }
        }

        // Damage
        if (obtainable.obtainableType() == ObtainableType.ON_DAMAGE) {
            gui.text(this.font, "+", this.x + this.sizeX / 2 - 2, this.y + 50, -1, false);
            // The half heart is drawn over the empty container. isDangerous picks the hardcore
            // variant.
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, HEART_CONTAINER, this.x + this.sizeX / 2 - 4, this.y + 59, 9, 9);
            gui.blitSprite(RenderPipelines.GUI_TEXTURED, obtainable.isDangerous() ? HEART_HARDCORE_HALF : HEART_HALF, this.x + this.sizeX / 2 - 4, this.y + 59, 9, 9);

            if (GuiDrawing.isHovering(this.x + this.sizeX / 2 - 4, this.y + 59, 9, 9, mouseX, mouseY)) {
                // The tooltip shows the raw identifier of the damage source.
                gui.setTooltipForNextFrame(this.font, Component.literal(obtainable.damage().identifier().toString()).withColor(Formattings.BEETROOT.color()), mouseX, mouseY);
            }
        }

        // Conditions
        if (obtainable.hasConditon()) {
            gui.item(BOOK.get(), this.x + this.sizeX - 21, this.y + 52);

            // Hovering the book icon shows the entry's description text.
            if (GuiDrawing.isHovering(this.x + this.sizeX - 21, this.y + 52, 16, 16, mouseX, mouseY)) {
                gui.setTooltipForNextFrame(this.font, obtainable.description(), mouseX, mouseY);
            }
        }
    }

    // The item an ingredient shows at this point of its cycle, none if it shows no items
    private static ItemStack cycledItem(List<ItemStack> items, int delay) {
        // Picks the alternative by delay modulo the list size; for example, 3 items at delay 7
        // give index 1.
        return items.isEmpty() ? ItemStack.EMPTY : items.get(Math.clamp(delay % items.size(), 0, items.size()));
    }

    private void extractSlot(GuiGraphicsExtractor gui, ItemStack item,
                               int x, int y, int mouseX, int mouseY) {
        // An 18 by 18 slot frame with the item inset by one pixel. The item tooltip appears when
        // the pointer is anywhere in the frame.
        GuiDrawing.fillNoCorners(gui, x, y, 18, 18, 0xCC000000, 0xAA000000);
        gui.fakeItem(item, x + 1, y + 1);
        gui.itemDecorations(this.font, item, x + 1, y + 1);

        if (GuiDrawing.isHovering(x, y, 18, 18, mouseX, mouseY)) {
            gui.setTooltipForNextFrame(this.font, item, mouseX, mouseY);
        }
    }

    /**
     * Clamps into the valid range only when there are two or more entries; with 0 or 1 entries,
     * index is left as it is.
     */
    private void setPage(int page) {
        if (this.obtainables.length > 1) {
            this.index = Math.clamp(page, 0, this.obtainables.length - 1);
        }

        this.updateButtons();
    }

    private void updateButtons() {
        // previous shows unless on the first page, and next shows unless on the last. With one
        // entry, index 0 is also the last, so both are hidden.
        this.previous.visible = this.index > 0 && this.obtainables.length != 0;
        this.next.visible = this.index != this.obtainables.length - 1 && this.obtainables.length != 0;
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // positive -> previous; negative -> next
        this.setPage((int) (this.index - verticalAmount));

        // The page change happens first, and the event is still passed to the parent.
        return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Either the inventory key or the mod's own key closes the screen, so the key that opened
        // it also closes it, and the event is consumed.
        if (this.minecraft.options.keyInventory.matches(event) ||
                QuasaRioClient.OBTAINABLES_KEY.matches(event)) {
            this.onClose();

            return true;
        }

        return super.keyPressed(event);
    }

    /**
     * A small framed text button that hands itself to the given callback when pressed.
     */
    private static class Button extends AbstractButton {
        private final Consumer<Button> onPress;

        private Button(int x, int y, int w, int h, String text, Consumer<Button> onPress) {
            super(x, y, w, h, Component.literal(text));
            this.onPress = onPress;
        }

        @Override
        public void onPress(InputWithModifiers input) {
            this.onPress.accept(this);
        }

        @Override
        protected void extractContents(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
            // White when hovered or focused, light grey otherwise; the same colour is used for the
            // frame and the label.
            int color = this.isHoveredOrFocused() ? -1 : 0xFFE0E0E0;

            GuiDrawing.fillNoCorners(gui, this.getX(), this.getY(), this.getWidth(), this.getHeight(), BG_COLOR, color);
            // The label is drawn with a 2 pixel margin and scrolls if it does not fit.
            this.extractScrollingStringOverContents(gui.textRenderer(), this.getMessage().copy().withColor(color), 2);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
            // Uses the standard button narration built from the label.
            this.defaultButtonNarrationText(narrationElementOutput);
        }
    }
}
