/*
 * Client-side counterpart of CommandRegistry: it holds the "quasario_client" root literal and
 * registers the color, reloadConfig and takePanorama subcommands when Fabric raises its client
 * command event.
 */
package com.quasario.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.quasario.QuasaRio;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;

public class ClientCommandRegistry {
    /**
     * The "_client" suffix keeps this root literal separate from the server's /quasario.
     */
    public static final LiteralArgumentBuilder<FabricClientCommandSource> COMMAND = ClientCommands.literal(QuasaRio.MOD_ID + "_client");

    static {
        // Registered when the class loads, which init triggers.
        ClientCommandRegistrationCallback.EVENT.register(ClientCommandRegistry::register);
    }

    private ClientCommandRegistry() {}
    /**
     * Empty; calling it only forces class loading.
     */
    public static void init() {}


    /**
     * Each subcommand adds its own branch to the shared COMMAND builder.
     */
    private static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext context) {
        ColorCommand.register(dispatcher, context);
        ReloadClientConfigsCommand.register(dispatcher, context);
        PanoramaCommand.register(dispatcher, context);
    }
}
