// Stand-in for Minecraft: a living entity in a world
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
    private final Level level;
    private final RandomSource random = RandomSource.create();
    /**
     * Every entity stays at this one position; nothing here changes it.
     */
    private final BlockPos position = new BlockPos(0, 64, 0);

    protected LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return this.level;
    }

    public BlockPos blockPosition() {
        return this.position;
    }

    public RandomSource getRandom() {
        return this.random;
    }
}
