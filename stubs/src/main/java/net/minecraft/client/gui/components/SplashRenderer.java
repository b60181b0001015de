// Stand-in for Minecraft: the splash text of the title screen
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record SplashRenderer(Component splash) {
}
