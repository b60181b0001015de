// Stand-in for Minecraft: the game's item data kinds that the mod reads
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.Equippable;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = DataComponentType.<Integer>builder().build();
    public static final DataComponentType<Equippable> EQUIPPABLE = DataComponentType.<Equippable>builder().build();

    private DataComponents() {}
}
