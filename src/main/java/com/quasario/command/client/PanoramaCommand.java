/*
 * Adds /quasario_client takePanorama, which has the client capture a panorama screenshot into its
 * game directory, then sends an underlined message that opens the screenshots folder when clicked.
 */
package com.quasario.command.client;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

public class PanoramaCommand {
    private PanoramaCommand() {}

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(ClientCommandRegistry.COMMAND.then(
                ClientCommands.literal("takePanorama").executes(context -> {
                    Minecraft minecraft = context.getSource().getClient();

                    // Takes the game directory as the base folder for the capture.
                    minecraft.grabPanoramixScreenshot(minecraft.gameDirectory);

                    // The link opens the "screenshots" folder inside the game directory.
                    context.getSource().sendFeedback(Component.literal("Saved Panorama").withStyle(s -> s.withUnderlined(true)
                            .withClickEvent(new ClickEvent.OpenFile(Path.of(minecraft.gameDirectory.getPath(), "screenshots")))));

                    // Success is returned straight after the capture call, with no check of its
                    // outcome.
                    return 1;
                })
        ));
    }
}
