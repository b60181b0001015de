package com.quasario.obtainable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.jspecify.annotations.Nullable;

/**
 * A record representing the context data for an {@link Obtainable}.
 *
 * <p>Holds information such as the {@link ServerLevel} (world),
 * {@link BlockPos} where the obtainable is used, the involved {@link ServerPlayer},
 * and an optional {@link DamageSource} if a damage was the trigger
 *
 * @param level        The current server world
 * @param pos          The block position
 * @param player       The player using the obtainable
 * @param damageSource The source of damage, or {@code null} if not applicable
 */
public record ObtainableData(ServerLevel level, BlockPos pos, ServerPlayer player,
                             @Nullable DamageSource damageSource) {
}
