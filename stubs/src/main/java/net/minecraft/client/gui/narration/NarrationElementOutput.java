// Stand-in for Minecraft: receives what the narrator reads of a widget
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface NarrationElementOutput {
    void add(Component text);
}
