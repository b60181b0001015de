/*
 * Checks the mod's chat commands end to end by typing lines through Game.chat, which returns only
 * the messages that one line printed, and then reading their text and styles. The server command
 * quasario and the client command quasario_client each reload all configs or one named file, and
 * they report an unknown name in red. One test registers the commands straight into fresh
 * Brigadier dispatchers to probe permission levels per environment and the file suggestions. Other
 * tests cover the colour printer and the panorama saver, which writes into the temporary directory
 * that Game.boot creates once per run.
 */
package com.quasario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

class CommandsTest {
    static {
        // Game.boot starts the game only on its first call, so every test class can call it here
        // and the whole run shares one game and one directory.
        Game.boot();
    }

    /**
     * Flattens messages to their plain text so assertions compare lists of strings and ignore
     * styling.
     */
    private static List<String> strings(List<Component> messages) {
        return messages.stream().map(Component::getString).toList();
    }

    @Test
    void serverReloadConfigReloadsAllOneOrSaysUnknown() {
        // With no argument every config is reloaded; with a quoted file name only that one is. A
        // client file name is unknown to the server command.
        assertEquals(List.of("Reloaded all configs"), strings(Game.chat("/quasario reloadConfig")));
        assertEquals(List.of("Reloaded quasario.conf"), strings(Game.chat("/quasario reloadConfig \"quasario.conf\"")));
        List<Component> unknown = Game.chat("/quasario reloadConfig \"quasario_client.conf\"");
        assertEquals(List.of("Unable to find quasario_client.conf"), strings(unknown));
        // Only the failure message has its colour checked, and it must be red.
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.RED), unknown.get(0).getStyle().getColor());
    }

    @Test
    void serverReloadConfigNeedsGamemasterOrAdminOnDedicatedAndSuggestsFiles() throws Exception {
        List<Component> out = new ArrayList<>();
        CommandDispatcher<CommandSourceStack> integrated = new CommandDispatcher<>();
        CommandDispatcher<CommandSourceStack> dedicated = new CommandDispatcher<>();
        // Firing the Fabric registration event once per selection fills each dispatcher
        // separately, so the permission rules can differ between an integrated and a dedicated
        // server.
        CommandRegistrationCallback.EVENT.invoker().register(integrated, new CommandBuildContext() {}, Commands.CommandSelection.INTEGRATED);
        CommandRegistrationCallback.EVENT.invoker().register(dedicated, new CommandBuildContext() {}, Commands.CommandSelection.DEDICATED);

        // execute returns the command's result, here 1. Level 2 suffices on an integrated server,
        // while level 0 fails parsing with a syntax exception because the node's requirement
        // rejects that source.
        assertEquals(1, integrated.execute("quasario reloadConfig", new CommandSourceStack(2, out::add)));
        assertThrows(CommandSyntaxException.class, () -> integrated.execute("quasario reloadConfig", new CommandSourceStack(0, out::add)));
        // A dedicated server rejects level 2 and accepts level 4.
        assertThrows(CommandSyntaxException.class, () -> dedicated.execute("quasario reloadConfig", new CommandSourceStack(2, out::add)));
        assertEquals(1, dedicated.execute("quasario reloadConfig", new CommandSourceStack(4, out::add)));

        // The trailing space asks for completions of the file argument. They come back quoted, and
        // only the server-side file is offered.
        List<String> suggested = integrated.getCompletionSuggestions("quasario reloadConfig ", new CommandSourceStack(4, out::add)).get().getList();
        assertTrue(suggested.contains("\"quasario.conf\""), suggested.toString());
        assertTrue(!suggested.contains("\"quasario_client.conf\""), suggested.toString());
    }

    @Test
    void clientReloadConfigReloadsAllOneOrSaysUnknown() {
        assertEquals(List.of("Reloaded all configs"), strings(Game.chat("/quasario_client reloadConfig")));
        assertEquals(List.of("Reloaded quasario_client.conf"), strings(Game.chat("/quasario_client reloadConfig \"quasario_client.conf\"")));
        // An unquoted name also parses; here it names the server file, which the client command
        // cannot find.
        assertEquals(List.of("Unable to find quasario.conf"), strings(Game.chat("/quasario_client reloadConfig quasario.conf")));
    }

    @Test
    void colorPrintsCountMessagesWithCopyableColour() {
        // Asks for three copies of a quoted message.
        List<Component> messages = Game.chat("/quasario_client color \"hello there\" 3");
        assertEquals(List.of("hello there", "hello there", "hello there"), strings(messages));
        for (Component message : messages) {
            Style style = message.getStyle();
            String hex = style.getColor().formatValue();
            // The colour must format as # followed by six uppercase hex digits, and both the
            // click-to-copy text and the hover text carry that same string.
            assertTrue(hex.matches("#[0-9A-F]{6}"), hex);
            assertEquals(new ClickEvent.CopyToClipboard(hex), style.getClickEvent());
            assertEquals(hex, assertInstanceOf(HoverEvent.ShowText.class, style.getHoverEvent()).value().getString());
        }
        // A count of zero prints nothing, a non-integer count reports Brigadier's parse error, and
        // an unregistered command reports the unknown-command message.
        assertEquals(List.of(), Game.chat("/quasario_client color hello 0"));
        assertTrue(strings(Game.chat("/quasario_client color hello x")).get(0).startsWith("Expected integer"));
        assertTrue(strings(Game.chat("/nothing here")).get(0).startsWith("Unknown or incomplete command"));
    }

    @Test
    void takePanoramaSavesImagesAndLinksTheFolder() {
        List<Component> messages = Game.chat("/quasario_client takePanorama");
        assertEquals(List.of("Saved Panorama"), strings(messages));
        Style style = messages.get(0).getStyle();
        assertTrue(style.isUnderlined());
        assertEquals(new ClickEvent.OpenFile(Game.dir.resolve("screenshots")), style.getClickEvent());
        // Six images numbered 0 to 5 must exist under the screenshots folder that the underlined
        // message opens when clicked.
        for (int i = 0; i < 6; i++) assertTrue(Files.exists(Game.dir.resolve("screenshots/panorama_" + i + ".png")));
    }
}
