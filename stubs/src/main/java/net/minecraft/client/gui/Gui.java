// Stand-in for Minecraft: the in-game gui: the open screen and the chat, printed as it comes
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    public final List<Component> messages = new ArrayList<>();
    public final int width = 427;
    public final int height = 240;
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return this.screen;
    }

    public void setScreen(Screen screen) {
        // No removed() call reaches the old screen, unlike Minecraft's setScreen.
        this.screen = screen;
        if (screen != null) screen.init(this.minecraft, this.width, this.height);
    }

    public void addMessage(Component message) {
        this.messages.add(message);
        System.out.println(message.getString());
    }
}
