// Stand-in for Minecraft: a player's 36 slots, the first nine the hotbar
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() {
        Arrays.fill(this.items, ItemStack.EMPTY);
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    // Fills stacks of the same item first, then the first empty slot
    public boolean add(ItemStack stack) {
        for (ItemStack item : this.items) {
            if (!item.isEmpty() && item.getItem() == stack.getItem() && item.getCount() + stack.getCount() <= item.getMaxStackSize()) {
                item.grow(stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i].isEmpty()) {
                this.items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
