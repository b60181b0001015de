/*
 * Client version of the reloadConfig command, under /quasario_client: with a file name it reloads
 * that client config, and without one it reloads all of them. It needs no permission, and feedback
 * goes only to the local player. The map is filled through add, which accepts only CLIENT-type
 * configs and keeps the first entry for each name.
 */
package com.quasario.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.quasario.config.Config;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class ReloadClientConfigsCommand {
    /**
     * Maps a file name to its client Config; both the suggestions and the lookup read it.
     */
    private static final Map<String, Config> CLIENT_CONFIGS = new HashMap<>(0);

    private ReloadClientConfigsCommand() {}

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(ClientCommandRegistry.COMMAND.then(
                ClientCommands.literal("reloadConfig")
                        .then(ClientCommands.argument("file", StringArgumentType.string()).suggests((context, builder) -> SharedSuggestionProvider.suggest(CLIENT_CONFIGS.keySet().stream().map((s) -> "\"" + s + "\""), builder)).executes((context) -> {
                            String file = context.getArgument("file", String.class);
                            // The lookup uses the parsed name, which no longer has its quotes.
                            Config config = CLIENT_CONFIGS.get(file);
                            if (config != null) {
                                config.reload();
                                context.getSource().sendFeedback(Component.literal("Reloaded " + file));
                                return 1;
                            } else {
                                // An unknown name sends an error and returns 0.
                                context.getSource().sendError(Component.literal("Unable to find " + file));
                                return 0;
                            }
                        }))
                        .executes(context -> {
                            // An empty map reloads nothing but still reports success.
                            CLIENT_CONFIGS.values().forEach(Config::reload);

                            context.getSource().sendFeedback(Component.literal("Reloaded all configs"));

                            return 1;
                        })
        ));
    }

    public static void add(String file, Config config) {
        // Ignores names already present and any config whose type is not CLIENT, so MAIN configs
        // never show up here.
        if (!CLIENT_CONFIGS.containsKey(file) && config.type() == Config.Type.CLIENT) {
            CLIENT_CONFIGS.put(file, config);
        }
    }
}
