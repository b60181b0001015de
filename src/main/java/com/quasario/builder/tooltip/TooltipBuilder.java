package com.quasario.builder.tooltip;

import com.quasario.item.ArmorFullset;
import com.quasario.text.Formattings;

import java.util.function.Consumer;

import net.minecraft.class_10192;
import net.minecraft.class_1799;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5244;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Utility for building item tooltips.
 * <p>
 * The translation key of any item is automatically resolved.
 * Entries for armors marked with {@code ArmorFullset} are
 * constructed from their equipment asset id instead.
 * A single or up to 16 localization entries are resolved
 * based on the entry key scheme. Explanatory keys, actions
 * and modifiers are passed to this builder in parameter order.
 * <p>
 * The {@code action} parameter is a visually differentiated header
 * that appears before any body text. If a modifier is given and not
 * held, only the modifier header is shown; otherwise the body text
 * is followed by an empty line.
 * <p>
 * The following entries are resolved:
 * <ul>
 *     <li>&nbsp{@code tooltip.item_key[.key][.action]}</li>
 *     <li>&nbsp{@code tooltip.item_key[.key][.action].[0-15]}</li>
 *     <li>&nbsp{@code tooltip.asset_namespace.armor.asset_path[.key][.action]}</li>
 *     <li>&nbsp{@code tooltip.asset_namespace.armor.asset_path[.key][.action].[0-15]}</li>
 * </ul>
 * <p>
 * Formatting arguments can be passed in {@code obj}.
 *
 * @see ArmorFullset
 */
public class TooltipBuilder {
    private TooltipBuilder() {}

    /**
     * The armor form applies only to an ArmorFullset that has an asset id in field_54196. Any
     * other case falls back to the registry id.
     */
    private static String getItemKey(class_1799 item) {
        // resolve key for both armors and other items
        if (item.method_7909() instanceof ArmorFullset) {
            class_10192 equippable = item.method_58694(class_9334.field_54196);
            if (equippable != null && equippable.comp_3176().isPresent())
                return equippable.comp_3176().get().method_29177().method_12836() + ".armor."
                        + equippable.comp_3176().get().method_29177().method_12832();
        }
        return class_7923.field_41178.method_10221(item.method_7909()).method_42094();
    }

    /**
     * Null parts are skipped, so an optional key or action simply drops out. For example,
     * combine("a", null, ItemAction.USE) gives "tooltip.a.action.use".
     */
    private static String combine(Object... parts) {
        String tooltip = "tooltip";
        for (Object part : parts) {
            if (part == null) continue;
            tooltip += "." + part;
        }
        return tooltip;
    }

    /**
     * The plain key wins, and numbered keys are tried only when it is missing. Enumeration stops
     * at the first gap: with .0 and .1 present but .2 absent, .3 is never read. If neither form
     * exists, nothing is emitted.
     */
    private static void resolve(String raw, Consumer<String> consumer) {
        // check if raw key exists
        if (class_2477.method_10517().method_4678(raw)) {
            consumer.accept(raw);
            return;
        }

        // fallback to up to 16 numerically enumerated keys
        for (int i = 0; i < 16; i++) {
            String key = raw + "." + i; // raw.0 to raw.15
            if (!class_2477.method_10517().method_4678(key)) break;
            consumer.accept(key);
        }
    }

    // NOTE: TooltipModifier, ItemAction and or key can be null
    public static void build(Consumer<class_2561> textConsumer, class_1799 item, Object... obj) {
        build(textConsumer, null, item, obj);
    }

    public static void build(Consumer<class_2561> textConsumer, class_1799 item, String key, Object... obj) {
        build(textConsumer, null, item, key, null, Formattings.GRAY.get(), obj);
    }

    public static void build(Consumer<class_2561> textConsumer, class_1799 item, String key, class_2583 style, Object... obj) {
        build(textConsumer, null, item, key, null, style, obj);
    }

    public static void build(Consumer<class_2561> textConsumer, class_1799 item, class_2583 style, Object... obj) {
        build(textConsumer, null, item, style, obj);
    }

    public static void build(Consumer<class_2561> textConsumer, TooltipModifier modifier, class_1799 item, Object... obj) {
        build(textConsumer, modifier, item, null, Formattings.GRAY.get(), obj);
    }

    public static void build(Consumer<class_2561> textConsumer, TooltipModifier modifier, class_1799 item, class_2583 style, Object... obj) {
        build(textConsumer, modifier, item, null, style, obj);
    }

    public static void build(Consumer<class_2561> textConsumer, class_1799 item, ItemAction action, Object... obj) {
        build(textConsumer, null, item, action, Formattings.GRAY.get(), obj);
    }

    public static void build(Consumer<class_2561> textConsumer, class_1799 item, ItemAction action, class_2583 style, Object... obj) {
        build(textConsumer, null, item, action, style, obj);
    }

    public static void build(Consumer<class_2561> textConsumer, TooltipModifier modifier, class_1799 item, ItemAction action, Object... obj) {
        build(textConsumer, modifier, item, action, Formattings.GRAY.get(), obj);
    }

    public static void build(Consumer<class_2561> textConsumer, @Nullable TooltipModifier modifier, class_1799 item, @Nullable ItemAction action, class_2583 style, Object... obj) {
        build(textConsumer, modifier, item, null, action, style, obj);
    }

    /**
     * The same obj formatting arguments are applied to every resolved line. A null modifier means
     * the body is always shown. Otherwise the body appears only while the modifier reports true,
     * and the modifier header appears in its place when it is false.
     */
    public static void build(Consumer<class_2561> textConsumer, @Nullable TooltipModifier modifier, class_1799 item, @Nullable String key, @Nullable ItemAction action, class_2583 style, Object... obj) {
        // The header key is "tooltip.quasario.action.<suffix>", e.g.
        // "tooltip.quasario.action.use", styled separately from the body.
        if (modifier == null || modifier.modifier()) {
            // append action header
            if (action != null)
                textConsumer.accept(class_2561.method_43471(combine(
                        "quasario", action)).method_10862(Formattings.AMETHYST.get()));

            // resolve list of provided tooltip lines
            resolve(combine(getItemKey(item), key, action), (resolved) ->
                    textConsumer.accept(class_2561.method_43469(resolved, obj).method_10862(style)));

            // append footer after modifier text
            if (modifier != null)
                textConsumer.accept(class_5244.field_39003);
        } else {
            // append modifier
            textConsumer.accept(class_2561.method_43471(combine(
                    "quasario", modifier)).method_10862(Formattings.AMETHYST.get()));
        }
    }
}
