package com.quasario.obtainable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * A callback interface triggered from an {@link Obtainable}
 *
 * <p>Called before an Obtainable is put on cooldown</p>
 *
 * <p>It gives information about the current {@link ServerPlayer} and the corresponding
 * {@link ServerLevel}</p>
 *
 * @see #execute(ServerPlayer, ServerLevel)
 */
@FunctionalInterface
public interface ResultCallback {

    /**
     * Executes this callback
     *
     * @param player      The player who triggered the obtainable
     * @param level       The {@link ServerLevel} in which the result occurred
     */
    void execute(ServerPlayer player, ServerLevel level);
}
