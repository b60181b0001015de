// Stand-in for Minecraft: the items a recipe slot accepts
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;

public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        buf.writeVarInt(ingredient.items.size());
        ingredient.items.forEach(item -> buf.writeIdentifier(BuiltInRegistries.ITEM.getKey(item)));
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.getValue(buf.readIdentifier()));
        return new Ingredient(List.copyOf(items));
    });

    /**
     * Unlike Minecraft, which rejects an ingredient with no items, this stub accepts an empty
     * list.
     */
    public static Ingredient of(Item... items) {
        return new Ingredient(List.of(items));
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && this.items.contains(stack.getItem());
    }

    public SlotDisplay display() {
        return new SlotDisplay(this.items);
    }
}
