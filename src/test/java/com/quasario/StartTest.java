/*
 * Checks what the mod's startup code leaves behind in a booted game, using the client from
 * Game.boot. It covers the registered book item and its name-style component, the two display
 * payload types the server player can send, and the server and client config files written with
 * their defaults. It also covers the obtainables key mapping and client command, and whether a key
 * press opens and closes the obtainables screen.
 */
package com.quasario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasario.item.ItemComponents;
import com.quasario.obtainable.network.ObtainableDisplayPayload;
import com.quasario.obtainable.network.ObtainableDisplaySetupPayload;
import com.quasario.obtainable.screen.ObtainablesScreen;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

class StartTest {
    /**
     * This is an instance field, so under JUnit's default per-method lifecycle Game.boot is called
     * before each test.
     */
    private final Minecraft minecraft = Game.boot();

    @Test
    void mainEntrypointRegistersTheBookAndWritesTheServerConfig() throws Exception {
        assertSame(QuasaRio.BOOK, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("quasario", "book")));
        ItemStack book = new ItemStack(QuasaRio.BOOK);
        assertEquals(1, book.getMaxStackSize());
        // The book's default ITEM_NAME_STYLE must carry a colour, and formatValue prints a colour
        // with no name as uppercase #RRGGBB, here #684E97.
        assertEquals("#684E97", book.get(ItemComponents.ITEM_NAME_STYLE).getColor().formatValue());
        assertSame(ItemComponents.ITEM_NAME_STYLE, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.fromNamespaceAndPath("quasario", "item_name_style")));
        // Both display payload types must be sendable to the server player set up at boot.
        assertTrue(ServerPlayNetworking.canSend(Main.serverPlayer, ObtainableDisplaySetupPayload.TYPE));
        assertTrue(ServerPlayNetworking.canSend(Main.serverPlayer, ObtainableDisplayPayload.TYPE));
        // Files.readString throws if the file is missing, so this also checks that startup wrote
        // the config.
        String config = Files.readString(Game.dir.resolve("config/quasario.conf"));
        // Passing config as the message prints the whole file when the expected section is absent.
        assertTrue(config.contains("[general]\n# List of obtainables to stop being registered.\n# Default: []\nobtainables_to_ignore=[]"), config);
    }

    @Test
    void clientEntrypointRegistersKeyCommandsAndClientConfig() throws Exception {
        assertTrue(minecraft.options.keyMappings.contains(QuasaRioClient.OBTAINABLES_KEY));
        assertEquals("key.obtainables_screen", QuasaRioClient.OBTAINABLES_KEY.getName());
        // getChild gives null when no quasario_client literal sits under the client command root.
        assertTrue(Main.CLIENT_COMMANDS.getRoot().getChild("quasario_client") != null);
        String config = Files.readString(Game.dir.resolve("config/quasario_client.conf"));
        assertTrue(config.contains("[window_title]\n# Override window title\n# Default: false\noverride_window_title=false"), config);
        // Only the presence of the default title line is checked, with the %game_version%
        // placeholder left unexpanded in the file.
        assertTrue(config.contains("window_title=\"Minecraft %game_version%\""), config);
    }

    @Test
    void onePressOfTheKeyOpensOneScreen() {
        // Clears any screen left by an earlier test so the press starts from no open screen.
        minecraft.gui.setScreen(null);
        minecraft.keyPress(12);
        // The tick runs under a five-second preemptive timeout, so a hanging tick fails this test
        // instead of blocking the whole run.
        assertTimeoutPreemptively(Duration.ofSeconds(5), minecraft::tick);
        Screen opened = minecraft.gui.screen();
        assertInstanceOf(ObtainablesScreen.class, opened);
        // A second tick with no new press must keep the same screen open, so one press opens
        // exactly one screen.
        minecraft.tick();
        assertSame(opened, minecraft.gui.screen());
        // The next press, with no tick in between, must close the screen at once.
        minecraft.keyPress(12);
        assertNull(minecraft.gui.screen());
    }
}
