/*
 * Drives the mod's tooltip code the way the client does. Each case starts a two-line tooltip
 * (name, then lore), fires ItemTooltipCallback with a given flag and compares the resulting
 * strings. Test items and blocks are registered in the testmod namespace as static fields, and the
 * static block binds item and block tags to them before any test runs. Other cases call
 * TooltipBuilder and the Describable default directly, round-trip the ITEM_NAME_STYLE codecs, and
 * set the client's shiftDown and altDown flags, resetting them in finally. TOOLTIP_PLAYERS is
 * shared state that the PlayerTooltip test classes write to.
 */
package com.quasario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;
import com.quasario.item.Describable;
import com.quasario.item.ItemComponents;
import com.quasario.item.PlayerTooltip;
import com.quasario.item.tooltip.ItemAction;
import com.quasario.item.tooltip.TooltipBuilder;
import com.quasario.item.tooltip.TooltipModifier;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

class TooltipsTest {
    /**
     * Declared first, so the game is booted before the static fields below register their items
     * and blocks.
     */
    private static final Minecraft MINECRAFT = Game.boot();
    /**
     * Records the player passed to each PlayerTooltip call; the test that reads it clears it
     * first.
     */
    private static final List<Player> TOOLTIP_PLAYERS = new ArrayList<>();
    private static final Item SHINY = Game.item("shiny");
    /**
     * ORE's item gets c:ores and its block the pickaxe tag, while PLAIN_ORE's block gets only the
     * pickaxe tag, so the tests can see the item section alone, the block section alone, and both
     * together.
     */
    private static final Item ORE = Game.item("ore", p -> new BlockItem(block("ore", new Block(BlockBehaviour.Properties.of())), p));
    private static final Item PLAIN_ORE = Game.item("plain_ore", p -> new BlockItem(block("plain_ore", new Block(BlockBehaviour.Properties.of())), p));
    private static final Item TOOLTIP_ITEM = Game.item("tooltip_item", TooltipItem::new);
    private static final Item TOOLTIP_BLOCK_ITEM = Game.item("tooltip_block", p -> new BlockItem(block("tooltip_block", new TooltipBlock()), p));

    static {
        // This static block runs after all the item fields above, which the tag lists refer to;
        // SHINY is the only member of c:gems.
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, Identifier.parse("c:gems")), List.of(SHINY));
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, Identifier.parse("c:ores")), List.of(ORE));
        // Identifier.parse without a namespace uses minecraft, so the tooltip shows
        // #minecraft:mineable/pickaxe.
        BuiltInRegistries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, Identifier.parse("mineable/pickaxe")),
                List.of(((BlockItem) ORE).getBlock(), ((BlockItem) PLAIN_ORE).getBlock()));
    }

    /**
     * Registers a block under testmod and returns that same instance, so it can be passed straight
     * into a BlockItem.
     */
    private static Block block(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("testmod", name), block);
    }

    private static List<String> strings(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    /** The game gathers the name line, then fires the event. */
    private static List<String> tooltip(Item item, TooltipFlag flag) {
        // Starting from Name and Lore shows where listeners insert lines: tags go after Lore,
        // player lines go between the two.
        List<Component> lines = new ArrayList<>(List.of(Component.literal("Name"), Component.literal("Lore")));
        // Every registered listener runs in turn on the same mutable list.
        ItemTooltipCallback.EVENT.invoker().getTooltip(new ItemStack(item), Item.TooltipContext.EMPTY, flag, lines);
        return strings(lines);
    }

    @Test
    void advancedTooltipsListItemThenBlockTags() {
        // SHINY has only the item tag c:gems, so a blank line and one Item Tags section follow
        // Lore; c:gems is shown with a name before it, while c:ores below is shown bare.
        assertEquals(List.of("Name", "Lore", "", "Item Tags", " Gems - #c:gems"), tooltip(SHINY, TooltipFlag.ADVANCED));
        assertEquals(List.of("Name", "Lore", "", "Block Tags", " #minecraft:mineable/pickaxe"), tooltip(PLAIN_ORE, TooltipFlag.ADVANCED));
        // ORE has both kinds of tag; without Alt held, only the item section shows, followed by
        // the hint line.
        assertEquals(List.of("Name", "Lore", "", "Item Tags", " #c:ores", "Hold [Alt] to see block tags..."), tooltip(ORE, TooltipFlag.ADVANCED));
        // altDown is a plain field on the shared client, so it is reset in finally to keep later
        // tests from seeing Alt held.
        MINECRAFT.altDown = true;
        try {
            assertEquals(List.of("Name", "Lore", "", "Item Tags", " #c:ores", "", "Block Tags", " #minecraft:mineable/pickaxe"), tooltip(ORE, TooltipFlag.ADVANCED));
        } finally {
            MINECRAFT.altDown = false;
        }
    }

    @Test
    void noTagsWithoutAdvancedTooltipsOrWithTheOptionOff() {
        assertEquals(List.of("Name", "Lore"), tooltip(SHINY, TooltipFlag.NORMAL));
        // withConfig takes a rewrite of the client config text and a check to run under it; with
        // tags_tooltips=false, even the ADVANCED flag leaves only the original two lines.
        Game.withConfig("quasario_client.conf", text -> text.replace("tags_tooltips=true", "tags_tooltips=false"),
                () -> assertEquals(List.of("Name", "Lore"), tooltip(SHINY, TooltipFlag.ADVANCED)));
    }

    @Test
    void playerTooltipLinesFollowTheName() {
        // Cleared first because the static list would keep entries from earlier calls.
        TOOLTIP_PLAYERS.clear();
        // The player line must land right after Name and before Lore, both for an Item and for a
        // Block that implements PlayerTooltip.
        assertEquals(List.of("Name", "For the player", "Lore"), tooltip(TOOLTIP_ITEM, TooltipFlag.NORMAL));
        assertEquals(List.of("Name", "For the player", "Lore"), tooltip(TOOLTIP_BLOCK_ITEM, TooltipFlag.NORMAL));
        // Each of the two calls must be passed the client's own player, so two identical entries
        // are expected.
        assertEquals(List.of(MINECRAFT.player, MINECRAFT.player), TOOLTIP_PLAYERS);
    }

    @Test
    void itemNameStyleIsAStyleOrAHexString() {
        // For example, "#123456" decodes to a colour-only Style with 0x123456, and a string that
        // is not hex still parses, to white 0xFFFFFF, instead of failing.
        var codec = ItemComponents.ITEM_NAME_STYLE.codec();
        assertEquals(Style.EMPTY.withColor(0x123456), codec.parse(JsonParser.parseString("\"#123456\"")).getOrThrow());
        assertEquals(Style.EMPTY.withColor(0xFFFFFF), codec.parse(JsonParser.parseString("\"purple-ish\"")).getOrThrow());
        Style underlined = Style.EMPTY.withColor(ChatFormatting.BLUE).withUnderlined(true);
        // A full Style with a colour and underline must survive an encode and then a decode
        // through the same codec.
        assertEquals(underlined, codec.parse(codec.encodeStart(underlined).getOrThrow()).getOrThrow());
        // The network stream codec must round-trip the book's default style as well.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        Style amethyst = new ItemStack(QuasaRio.BOOK).get(ItemComponents.ITEM_NAME_STYLE);
        ItemComponents.ITEM_NAME_STYLE.streamCodec().encode(buf, amethyst);
        assertEquals(amethyst, ItemComponents.ITEM_NAME_STYLE.streamCodec().decode(buf));
    }

    /**
     * Runs a builder against a Consumer that appends to a fresh list, then turns the collected
     * lines into strings.
     */
    private static List<String> build(java.util.function.Consumer<java.util.function.Consumer<Component>> builder) {
        List<Component> lines = new ArrayList<>();
        builder.accept(lines::add);
        return strings(lines);
    }

    @Test
    void tooltipBuilderResolvesKeysActionsModifiersAndFullSets() {
        ItemStack shiny = new ItemStack(SHINY);
        // The expected outputs pin down the forms: the stack alone gives one line, an extra key
        // gives two, and an ItemAction adds a heading line before the action text.
        assertEquals(List.of("A shiny thing"), build(t -> TooltipBuilder.build(t, shiny)));
        assertEquals(List.of("Line zero", "Line one"), build(t -> TooltipBuilder.build(t, shiny, "more")));
        assertEquals(List.of("When used", "Use it now"), build(t -> TooltipBuilder.build(t, shiny, ItemAction.USE, "now")));
        // With the modifier key up, only the hold hint appears; with Shift held, the described
        // line appears followed by a blank line.
        assertEquals(List.of("Hold [Shift]"), build(t -> TooltipBuilder.build(t, TooltipModifier.SHIFT, shiny)));
        assertEquals(List.of("Hold [Alt]"), build(t -> TooltipBuilder.build(t, TooltipModifier.ALT, shiny)));
        MINECRAFT.shiftDown = true;
        try {
            assertEquals(List.of("A shiny thing", ""), build(t -> TooltipBuilder.build(t, TooltipModifier.SHIFT, shiny)));
        } finally {
            MINECRAFT.shiftDown = false;
        }
        // A resource key named testmod:steel in the equipment_asset registry; the helmet's
        // Equippable points to it, and the FULL_SET output names the set after it.
        ResourceKey<net.minecraft.world.item.equipment.EquipmentAsset> steel = ResourceKey.create(
                ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset")), Identifier.fromNamespaceAndPath("testmod", "steel"));
        // Game.item is called inside the test, so this helmet is registered when the test runs,
        // not when the class loads.
        ItemStack helmet = new ItemStack(Game.item("steel_helmet", p -> new Item(p.component(DataComponents.EQUIPPABLE, new Equippable(Optional.of(steel))))));
        assertEquals(List.of("On full set", "Steel set bonus"), build(t -> TooltipBuilder.build(t, helmet, ItemAction.FULL_SET)));

        List<Component> described = new ArrayList<>();
        // An anonymous Describable with no overrides tests the interface's default getTooltip,
        // which must give the same line as TooltipBuilder, coloured gray.
        new Describable() {}.getTooltip(shiny, MINECRAFT.player, described, TooltipFlag.NORMAL);
        assertEquals(List.of("A shiny thing"), strings(described));
        // Compares raw RGB integers, since the style holds a TextColor while ChatFormatting.GRAY
        // gives an Integer.
        assertEquals(ChatFormatting.GRAY.getColor(), described.get(0).getStyle().getColor().getValue());
    }

    /**
     * Records the player it receives and adds one marked line, so the test can see where player
     * lines land for items.
     */
    private static final class TooltipItem extends Item implements PlayerTooltip {
        private TooltipItem(Properties properties) {
            super(properties);
        }

        @Override
        public void appendPlayerTooltip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag type, Player player) {
            TOOLTIP_PLAYERS.add(player);
            tooltip.add(Component.literal("For the player"));
        }
    }

    /**
     * Block version of TooltipItem, reached through a BlockItem; it records the player the same
     * way so both paths are checked.
     */
    private static final class TooltipBlock extends Block implements PlayerTooltip {
        private TooltipBlock() {
            super(BlockBehaviour.Properties.of());
        }

        @Override
        public void appendPlayerTooltip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag type, Player player) {
            TOOLTIP_PLAYERS.add(player);
            tooltip.add(Component.literal("For the player"));
        }
    }
}
