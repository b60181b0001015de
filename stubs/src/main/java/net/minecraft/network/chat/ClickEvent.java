// Stand-in for Minecraft: what clicking a text does
package net.minecraft.network.chat;

import java.nio.file.Path;

public interface ClickEvent {
    record CopyToClipboard(String value) implements ClickEvent {
    }

    record OpenFile(Path path) implements ClickEvent {
    }
}
