// Stand-in for Minecraft: the client: player, level, gui, font, options and the keyboard state the host sets
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();
    public Player player;
    public Level level;
    public boolean shiftDown;
    public boolean controlDown;
    public boolean altDown;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public boolean hasShiftDown() {
        return this.shiftDown;
    }

    public boolean hasControlDown() {
        return this.controlDown;
    }

    public boolean hasAltDown() {
        return this.altDown;
    }

    // A key press goes to the open screen, else clicks the key mappings bound to it
    public void keyPress(int key) {
        if (this.gui.screen() != null) {
            this.gui.screen().keyPressed(new KeyEvent(key, 0, 0));
            return;
        }
        this.options.keyMappings.stream().filter(mapping -> mapping.matches(new KeyEvent(key, 0, 0))).forEach(KeyMapping::click);
    }

    public void tick() {
        // Only fires the end-of-tick event; Minecraft's tick also advances the level, player and
        // screens.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // No renderer here: the six panorama faces are written as blank images
    public Component grabPanoramixScreenshot(File directory) {
        File screenshots = new File(directory, "screenshots");
        screenshots.mkdirs();
        try {
            for (int i = 0; i < 6; i++) {
                ImageIO.write(new BufferedImage(this.gui.width, this.gui.height, BufferedImage.TYPE_INT_RGB), "png", new File(screenshots, "panorama_" + i + ".png"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Component.literal("Panorama saved in " + screenshots);
    }
}
