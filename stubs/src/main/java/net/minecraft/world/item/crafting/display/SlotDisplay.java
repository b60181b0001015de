// Stand-in for Minecraft: what a recipe slot shows
package net.minecraft.world.item.crafting.display;

import java.util.List;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record SlotDisplay(List<Item> items) {
    public List<ItemStack> resolveForStacks(ContextMap context) {
        return this.items.stream().map(ItemStack::new).toList();
    }
}
