// Stand-in for Minecraft: a literal or translated text with a style and appended texts
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    MutableComponent(Component contents) {
        this(contents instanceof MutableComponent c ? c.text : contents.getString(), contents instanceof MutableComponent c ? c.key : null,
                contents instanceof MutableComponent c ? c.args : new Object[0]);
    }

    // A translated text resolves its key through Language, with %s arguments filled in
    @Override
    public String getString() {
        StringBuilder str = new StringBuilder();
        if (this.key == null) {
            str.append(this.text);
        } else {
            Object[] resolved = new Object[this.args.length];
            for (int i = 0; i < this.args.length; i++) resolved[i] = this.args[i] instanceof Component c ? c.getString() : this.args[i];
            String template = Language.getInstance().getOrDefault(this.key);
            try {
                // Java format rules apply here, unlike the game, which reads only %s-style
                // placeholders; any format that fails leaves the unfilled template.
                str.append(template.formatted(resolved));
            } catch (IllegalFormatException e) {
                str.append(template);
            }
        }
        this.siblings.forEach(s -> str.append(s.getString()));
        return str.toString();
    }

    @Override
    public Style getStyle() {
        return this.style;
    }

    @Override
    public List<Component> getSiblings() {
        return this.siblings;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(Style style) {
        return setStyle(style.applyTo(this.style));
    }

    public MutableComponent withStyle(UnaryOperator<Style> operator) {
        return setStyle(operator.apply(this.style));
    }

    /**
     * Only the colour is taken from the format here; the game's version also applies formats such
     * as bold or reset.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        return setStyle(this.style.withColor(format));
    }

    public MutableComponent withColor(int rgb) {
        return setStyle(this.style.withColor(rgb));
    }

    public MutableComponent withoutShadow() {
        return setStyle(this.style.withoutShadow());
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    /**
     * The game prints a debug form of the parts; here it returns the resolved text.
     */
    @Override
    public String toString() {
        return getString();
    }
}
