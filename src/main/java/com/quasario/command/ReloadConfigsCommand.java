/*
 * Adds /quasario reloadConfig, which reloads one named config or, with no argument, every config
 * in the map. The map is filled only through add, which accepts MAIN-type configs and keeps the
 * first entry for each name.
 */
package com.quasario.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.quasario.config.Config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class ReloadConfigsCommand {
    /**
     * Maps a config's file name to its Config; the suggestions list and the lookup below both read
     * from it.
     */
    private static final Map<String, Config> CONFIGS = new HashMap<>(0);

    private ReloadConfigsCommand() {}


    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext, Commands.CommandSelection selection) {
        // On a dedicated server the command needs admin permission; in any other environment, such
        // as an integrated server, gamemaster level is enough.
        dispatcher.register(CommandRegistry.COMMAND.then(
                Commands.literal("reloadConfig")
                        .requires(Commands.hasPermission(selection == Commands.CommandSelection.DEDICATED ? Commands.LEVEL_ADMINS : Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.argument("file", StringArgumentType.string()).suggests((context, builder) -> SharedSuggestionProvider.suggest(CONFIGS.keySet().stream().map((s) -> "\"" + s + "\""), builder)).executes((context) -> {
                            String file = context.getArgument("file", String.class);
                            Config config = CONFIGS.get(file);
                            if (config != null) {
                                config.reload();
                                // Passing true also broadcasts the success message to other
                                // operators.
                                context.getSource().sendSuccess(() -> Component.literal("Reloaded " + file), true);
                                return 1;
                            } else {
                                context.getSource().sendFailure(Component.literal("Unable to find " + file));
                                // Returning 0 marks the command as failed when the name is
                                // unknown.
                                return 0;
                            }
                        }))
                        .executes(context -> {
                            // With an empty map nothing is reloaded, yet success is still
                            // reported.
                            CONFIGS.values().forEach(Config::reload);

                            context.getSource().sendSuccess(() -> Component.literal("Reloaded all configs"), true);

                            return 1;
                        })
        ));
    }

    public static void add(String file, Config config) {
        // A second add under the same name and any config not of type MAIN are both ignored.
        if (!CONFIGS.containsKey(file) && config.type() == Config.Type.MAIN) {
            CONFIGS.put(file, config);
        }
    }
}
