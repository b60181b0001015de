// Stand-in for Minecraft: a chat text
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    default MutableComponent copy() {
        MutableComponent copy = new MutableComponent(this);
        getSiblings().forEach(copy::append);
        return copy.setStyle(getStyle());
    }

    /**
     * Here the whole string gets this text's own style, while the game keeps each sibling's style.
     */
    default FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString(), getStyle());
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
