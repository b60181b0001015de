package com.quasario.obtainable;

import com.quasario.style.Formattings;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.FormattedCharSequence;

/**
 * Represents the intent of an {@link Obtainable}
 *
 * <p>This enum defines when an obtainable should perform its action</p>
 *
 * @see #ON_USE when an item is used
 * @see #ON_DAMAGE when a player is hurt
 */
public enum ObtainableType {
    /** When an item is used with one or two {@link net.minecraft.world.item.crafting.Ingredient}s */
    ON_USE("on_use"),
    /** When a player is damaged */
    ON_DAMAGE("on_damage");

    /**
     * Maps an id to the constant with that ordinal. Out-of-range ids fall back to ordinal 0
     * (ON_USE), and reordering the constants changes which id means which type.
     */
    public static final IntFunction<ObtainableType> BY_ID = ByIdMap.continuous(ObtainableType::ordinal,
            values(),
            ByIdMap.OutOfBoundsStrategy.ZERO);

    /** The identifier used for translation keys */
    private final String name;
    /** The display name in components */
    private final Component displayName;

    ObtainableType(final String name) {
        this.name = name;
        // Builds the translation key, for example obtainable.type.on_use for ON_USE.
        this.displayName = Component.translatable("obtainable.type." + this.name);
    }

    /**
     * Returns the translatable display name for this type
     */
    public Component displayName() {
        return this.displayName;
    }

    /**
     * Returns the split and formatted description of this type using the default
     * translation format "{@code obtainable.type.<name>.description}"
     *
     * @return A list containing the styled display name followed by the split description lines
     */
    public List<FormattedCharSequence> description() {
        final List<FormattedCharSequence> list = new ArrayList<>(2);

        list.add(this.displayName.copy()
                .withStyle(Formattings.BRASS.get())
                .getVisualOrderText());

        // Uses the client font, so this only works where client classes are loaded. The
        // description wraps at a width of 200.
        list.addAll(Minecraft.getInstance()
                .font
                .split(Component.translatable(String.join(".", "obtainable", "type", this.name, "description"))
                        .withStyle(ChatFormatting.DARK_GRAY),
                        200));

        // The returned list is unmodifiable.
        return List.copyOf(list);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
