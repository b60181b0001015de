// Stand-in for Minecraft: the client main; starts the mods, opens a world with one player and reads chat lines from standard input
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class Main {
    public static final int OWNER_PERMISSION_LEVEL = 4;
    public static final CommandDispatcher<CommandSourceStack> SERVER_COMMANDS = new CommandDispatcher<>();
    public static final CommandDispatcher<FabricClientCommandSource> CLIENT_COMMANDS = new CommandDispatcher<>();
    /**
     * No such field exists on the game's Main; start fills it with the one server-side player,
     * which is a separate object from the client's minecraft.player.
     */
    public static ServerPlayer serverPlayer;

    private Main() {}

    public static void main(String[] args) throws IOException {
        // The game's entry point takes its directory from a --gameDir option; here the first bare
        // argument is the directory, and "run" is used when there is none.
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            chat(line);
        }
    }

    // What the game does before the first chat line: mods started, a world opened, commands registered
    public static Minecraft start(Path gameDir) throws IOException {
        Files.createDirectories(gameDir);
        System.setProperty("fabric.gameDir", gameDir.toString());
        Minecraft minecraft = new Minecraft(gameDir.toFile());
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        serverPlayer = new ServerPlayer(new ServerLevel());
        minecraft.level = new Level();
        minecraft.player = new Player(minecraft.level);
        CommandBuildContext context = new CommandBuildContext() {};
        CommandRegistrationCallback.EVENT.invoker().register(SERVER_COMMANDS, context, Commands.CommandSelection.INTEGRATED);
        ClientCommandRegistrationCallback.EVENT.invoker().register(CLIENT_COMMANDS, context);
        return minecraft;
    }

    // "/..." runs a client command when the client knows its name, else a server command as the owner; other lines are chat
    public static void chat(String line) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!line.startsWith("/")) {
            minecraft.gui.addMessage(Component.literal("<Player> " + line));
            return;
        }
        String command = line.substring(1);
        try {
            if (CLIENT_COMMANDS.getRoot().getChild(command.split(" ", 2)[0]) != null) {
                CLIENT_COMMANDS.execute(command, new ClientSource(minecraft));
            } else {
                SERVER_COMMANDS.execute(command, new CommandSourceStack(OWNER_PERMISSION_LEVEL, minecraft.gui::addMessage));
            }
        } catch (CommandSyntaxException e) {
            minecraft.gui.addMessage(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED));
        }
    }

    private record ClientSource(Minecraft getClient) implements FabricClientCommandSource {
        @Override
        public void sendFeedback(Component message) {
            this.getClient.gui.addMessage(message);
        }

        @Override
        public void sendError(Component message) {
            this.getClient.gui.addMessage(Component.empty().append(message).withStyle(ChatFormatting.RED));
        }

        @Override
        public Player getPlayer() {
            return this.getClient.player;
        }
    }
}
