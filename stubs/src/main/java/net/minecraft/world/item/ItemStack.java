// Stand-in for Minecraft: a count of one item with its data
package net.minecraft.world.item;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final PatchedDataComponentMap components;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = new PatchedDataComponentMap(item == null ? Map.of() : item.components());
    }

    public Item getItem() {
        // An empty stack gives null here, where Minecraft gives air.
        return this.item;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEmpty() {
        return this.item == null || this.count <= 0;
    }

    public int getMaxStackSize() {
        // Without a max-stack-size component this falls back to 64, while Minecraft falls back to
        // 1.
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 64);
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    // Creative players keep what they use
    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player player && player.isCreative())) shrink(amount);
    }

    public boolean has(DataComponentType<?> type) {
        return this.components.has(type);
    }

    public <T> T get(DataComponentType<? extends T> type) {
        return this.components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return has(type) ? get(type) : fallback;
    }

    public Stream<TagKey<Item>> tags() {
        return BuiltInRegistries.ITEM.getTags(this.item);
    }

    @Override
    public String toString() {
        return this.count + " " + this.item;
    }
}
