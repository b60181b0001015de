/*
 * Adds /quasario_client color <text> <count>, which prints the text count times, each copy in a
 * random RGB color. Clicking a line copies its color value to the clipboard, and hovering shows
 * that value in the same color.
 */
package com.quasario.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.util.ARGB;
import net.minecraft.util.RandomSource;

public class ColorCommand {

    private ColorCommand() {}

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(ClientCommandRegistry.COMMAND.then(
                ClientCommands.literal("color").then(
                        ClientCommands.argument("text", StringArgumentType.string()).then(
                                ClientCommands.argument("count", IntegerArgumentType.integer()).executes(context -> {
                                    // Colors come from the local player's random source, so the
                                    // player must exist when the command runs.
                                    RandomSource random = context.getSource().getPlayer().getRandom();

                                    // The count argument is read again on each pass and has no
                                    // lower bound, so zero or a negative count prints nothing.
                                    for (int i = 0; i < context.getArgument("count", Integer.class); i++) {
                                        // Each channel is drawn from 0 to 255 and the
                                        // three-argument ARGB.color makes an opaque color; the
                                        // style passed to the lambda already has this color, so
                                        // getColor yields its hex form, for example red 255, green
                                        // 0, blue 0 gives "#FF0000".
                                        context.getSource().sendFeedback(Component.literal(context.getArgument("text", String.class)).withColor(
                                                        ARGB.color(random.nextInt(256), random.nextInt(256), random.nextInt(256))
                                                )
                                                .withStyle(s -> s.withClickEvent(new ClickEvent.CopyToClipboard(s.getColor().formatValue()))
                                                        .withHoverEvent(new HoverEvent.ShowText(Component.literal(s.getColor().formatValue()).withStyle(s)))));
                                    }

                                    // Returns 1 whatever the count.
                                    return 1;
                                })
                        )
                )
        ));
    }
}
