package com.quasario;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/** Plays the game's part for the tests: one start of the stand-in client for the whole run. */
public final class Game {
    /**
     * Set by the first boot and unchanged after that. Every test writes under this directory.
     */
    public static Path dir;
    private static Minecraft minecraft;

    private Game() {}

    /**
     * Only the first call creates the directory and starts the game. Later calls return the same
     * instance.
     */
    public static Minecraft boot() {
        if (minecraft == null) {
            try {
                dir = Files.createTempDirectory("quasario");
                minecraft = Main.start(dir);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return minecraft;
    }

    /** Types a chat line and returns the chat messages it printed. */
    public static List<Component> chat(String line) {
        // Returns only the lines this command added. The sublist is copied because a view over the
        // growing chat list fails once more messages arrive.
        List<Component> messages = boot().gui.messages;
        int before = messages.size();
        Main.chat(line);
        return List.copyOf(messages.subList(before, messages.size()));
    }

    /** Edits a config file and reloads it with its command, runs the action, then puts the file back. */
    public static void withConfig(String file, UnaryOperator<String> edit, Runnable action) {
        Path path = boot().gameDirectory.toPath().resolve("config").resolve(file);
        // The file name alone picks the command: any name containing "client" uses the client
        // command.
        String reload = file.contains("client") ? "/quasario_client reloadConfig" : "/quasario reloadConfig";
        try {
            String original = Files.readString(path);
            Files.writeString(path, edit.apply(original));
            // Reloading makes the edited values live before the action runs.
            chat(reload);
            try {
                action.run();
            } finally {
                Files.writeString(path, original);
                chat(reload);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T extends Item> T item(String name, java.util.function.Function<Item.Properties, T> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("testmod", name));
        // The properties carry the key before the factory builds the item.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    public static Item item(String name) {
        return item(name, Item::new);
    }

    /** What the mod logs (slf4j-simple writes to System.err) while the action runs. */
    public static String log(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes each log line into the buffer. The finally puts the real stream back
        // even if the action throws.
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
