/*
 * Exercises the mod's reusable building blocks against the game's registries and drawing surface.
 * It covers loot pool injection through Fabric's loot table event, item and block registries bound
 * to a mod namespace, a smithing upgrade item, a self-registering recipe type, the player
 * inventory layout of a menu, and the GUI drawing helpers. Each test builds its own objects, then
 * checks what lands in BuiltInRegistries or in the list of draw calls that GuiGraphicsExtractor
 * records.
 */
package com.quasario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasario.item.SmithingUpgradeItem;
import com.quasario.loot.LootPoolModifiers;
import com.quasario.menu.CustomMenu;
import com.quasario.recipe.CustomRecipeType;
import com.quasario.reference.SmithingTemplateSlots;
import com.quasario.registry.InstancedRegistry;
import com.quasario.render.GuiDrawing;
import com.quasario.style.Formattings;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.references.BlockItemId;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

class ContentTest {
    static {
        Game.boot();
    }

    /**
     * Runs every registered MODIFY listener against an empty builder, so the returned pools are
     * exactly those the listeners added for this table and source.
     */
    private static List<LootPool> modify(ResourceKey<LootTable> table, LootTableSource source) {
        LootTable.Builder builder = LootTable.lootTable();
        LootTableEvents.MODIFY.invoker().modifyLootTable(table, builder, source, new HolderLookup.Provider() {});
        return builder.build().pools();
    }

    @Test
    void lootPoolsAreAddedToTheNamedBuiltInTablesOnly() {
        ResourceKey<LootTable> dungeon = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/simple_dungeon"));
        ResourceKey<LootTable> temple = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/desert_pyramid"));
        LootPool pool = LootPool.lootPool().build();
        // The modifier names only the dungeon table, and its pool function ignores the registries
        // and returns the same pool each time.
        LootPoolModifiers.register(LootPoolModifiers.LootPoolModifier.builder().table(dungeon).pool(registries -> pool).build());

        // The pool is added when the table comes from vanilla or a mod, but not when a data pack
        // supplies it, and never to a table the modifier does not name.
        assertEquals(List.of(pool), modify(dungeon, LootTableSource.VANILLA));
        assertEquals(List.of(pool), modify(dungeon, LootTableSource.MOD));
        assertEquals(List.of(), modify(dungeon, LootTableSource.DATA_PACK));
        assertEquals(List.of(), modify(temple, LootTableSource.VANILLA));
    }

    @Test
    void instancedRegistriesRegisterUnderTheModIdAndCallTheirHooks() {
        InstancedRegistry.ItemRegistry items = new InstancedRegistry.ItemRegistry("testmod");
        InstancedRegistry.BlockRegistry blocks = new InstancedRegistry.BlockRegistry("testmod");
        List<Object> registered = new ArrayList<>();
        // Both hooks feed one list, so the assertion can check the order of registration across
        // the two registries.
        items.onRegister(registered::add);
        blocks.onRegister(registered::add);

        Item wand = items.register(items.getKey("wand"), Item::new, new Item.Properties());
        // BlockItemId pairs the block key with an item key of the same name. Registering the block
        // also registers a BlockItem under that item key, and that item points back at the block.
        Block lamp = blocks.register(new BlockItemId(blocks.getKey("lamp"), items.getKey("lamp")), Block::new, BlockBehaviour.Properties.of(), new Item.Properties());

        assertEquals(Identifier.parse("testmod:wand"), BuiltInRegistries.ITEM.getKey(wand));
        assertEquals(Identifier.parse("testmod:lamp"), BuiltInRegistries.BLOCK.getKey(lamp));
        BlockItem lampItem = (BlockItem) BuiltInRegistries.ITEM.getValue(Identifier.parse("testmod:lamp"));
        assertSame(lamp, lampItem.getBlock());
        // Only the wand and the block reach the hooks; the block's item is not reported as a
        // separate registration.
        assertEquals(List.of(wand, lamp), registered);
    }

    @Test
    void smithingUpgradeDescribesItselfAndShowsEachIconOnce() {
        SmithingUpgradeItem upgrade = Game.item("steel_upgrade", p -> new SmithingUpgradeItem(SmithingTemplateSlots.WEAPONS_AND_TOOLS, SmithingTemplateSlots.INGOT, p));
        // Each description's string equals its translation key, built from the item's namespace
        // and path plus a suffix.
        assertEquals(List.of("testmod.steel_upgrade.applies_to", "testmod.steel_upgrade.ingredient",
                "testmod.steel_upgrade.slot_desc", "testmod.steel_upgrade.ingredient_slot_desc"),
                upgrade.getDescriptions().stream().map(Component::getString).toList());
        // The first description, the applies-to line, is coloured blue.
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.BLUE), upgrade.getDescriptions().get(0).getStyle().getColor());
        // Base slot icons are vanilla container/slot sprites, one per tool kind in this order with
        // none repeated. The prefix is cut off so only the names are compared.
        assertEquals(List.of("sword", "spear", "axe", "pickaxe", "shovel", "hoe"),
                upgrade.getBaseSlotEmptyIcons().stream().map(id -> id.getPath().substring("container/slot/".length())).toList());
        assertEquals(List.of(Identifier.withDefaultNamespace("container/slot/ingot")), upgrade.getAdditionalSlotEmptyIcons());
    }

    @Test
    void customRecipeTypeRegistersItself() {
        CustomRecipeType<?> grinding = new CustomRecipeType<>(Identifier.parse("testmod:grinding"));
        // register returns the type itself, and toString gives the bare identifier.
        assertSame(grinding, grinding.register());
        assertSame(grinding, BuiltInRegistries.RECIPE_TYPE.getValue(Identifier.parse("testmod:grinding")));
        assertEquals("testmod:grinding", grinding.toString());
    }

    @Test
    void customMenuLaysOutThePlayerInventory() {
        List<Slot> slots = new ArrayList<>();
        // createInventory hands each slot to the given consumer, so collecting them shows their
        // order and placement.
        new CustomMenu() {}.createInventory(new Inventory(), slots::add);
        // There are 36 slots. The first 27 are container slots 9 to 35 in rows of nine, 18 pixels
        // apart from (8,84): slot 35 sits at column 8 and row 2, giving x = 8 + 8*18 = 152 and y =
        // 84 + 2*18 = 120. The hotbar follows as slots 0 to 8 at y 142.
        assertEquals(36, slots.size());
        assertEquals(List.of(9, 8, 84), List.of(slots.get(0).getContainerSlot(), slots.get(0).x, slots.get(0).y));
        assertEquals(List.of(35, 152, 120), List.of(slots.get(26).getContainerSlot(), slots.get(26).x, slots.get(26).y));
        assertEquals(List.of(0, 8, 142), List.of(slots.get(27).getContainerSlot(), slots.get(27).x, slots.get(27).y));
        assertEquals(List.of(8, 152, 142), List.of(slots.get(35).getContainerSlot(), slots.get(35).x, slots.get(35).y));
    }

    @Test
    void guiDrawingOutlinesFillsAndHoverBounds() {
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        // The arguments are x 10, y 20, width 5, height 4, then two colours. The first colour
        // fills the inset interior from (11,21) to (14,23), and the second draws four edges. The
        // top and bottom lines run from 11 to 13, one short of each corner.
        GuiDrawing.fillNoCorners(gui, 10, 20, 5, 4, 1, 2);
        assertEquals(List.of("fill 1 11 21 14 23", "hline 2 11 13 20", "vline 2 10 23 20", "hline 2 11 13 23", "vline 2 14 23 20"), gui.drawn);
        gui.drawn.clear();
        // fill differs in its top edge, which spans the full width from 10 to 14 and so covers the
        // corners.
        GuiDrawing.fill(gui, 10, 20, 5, 4, 1, 2);
        assertEquals("hline 2 10 14 20", gui.drawn.get(1));
        gui.drawn.clear();
        // text draws the string four times in colour 8, shifted one pixel left, right, up and
        // down, then once at (5,6) in colour 7 on top.
        GuiDrawing.text(gui, new net.minecraft.client.gui.Font(), "hi", 5, 6, 7, 8);
        assertEquals(List.of("text hi 4 6 8", "text hi 6 6 8", "text hi 5 5 8", "text hi 5 7 8", "text hi 5 6 7"), gui.drawn);

        // Hovering counts x from 10 to 14 and y from 20 to 23 inclusive. The far corner (14,23)
        // hovers, while x 15, y 24 and the fractional x 9.5 fall outside.
        assertTrue(GuiDrawing.isHovering(10, 20, 5, 4, 10, 20) && GuiDrawing.isHovering(10, 20, 5, 4, 14, 23));
        assertFalse(GuiDrawing.isHovering(10, 20, 5, 4, 15, 23) || GuiDrawing.isHovering(10, 20, 5, 4, 10, 24) || GuiDrawing.isHovering(10, 20, 5, 4, 9.5, 20));
        // The int colour carries a full alpha byte, while the style's colour formats without it.
        assertEquals(0xFF684E97, Formattings.AMETHYST.color());
        assertEquals("#684E97", Formattings.AMETHYST.get().getColor().formatValue());
    }
}
