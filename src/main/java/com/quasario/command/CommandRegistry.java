/*
 * Holds the root "quasario" literal shared by the server-side commands and hooks their
 * registration into Fabric's command registration event.
 */
package com.quasario.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.quasario.QuasaRio;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class CommandRegistry {
    /**
     * Subcommands attach their branches to this shared builder with then, so all of them appear
     * under /quasario.
     */
    public static final LiteralArgumentBuilder<CommandSourceStack> COMMAND = Commands.literal(QuasaRio.MOD_ID);

    static {
        // Runs once when the class loads, so the callback is registered exactly when init is first
        // called.
        CommandRegistrationCallback.EVENT.register(CommandRegistry::register);
    }

    private CommandRegistry() {}
    /**
     * Empty on purpose: calling it forces the class to load and its static block to run.
     */
    public static void init() {}


    private static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
        ReloadConfigsCommand.register(dispatcher, context, selection);
    }
}
