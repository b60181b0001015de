// Stand-in for Minecraft: the style of a text: colour, underline, shadow, click and hover events
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record Style(TextColor color, Boolean underlined, Integer shadowColor, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null, null, null, null);

    public TextColor getColor() {
        return this.color;
    }

    public boolean isUnderlined() {
        return Boolean.TRUE.equals(this.underlined);
    }

    public ClickEvent getClickEvent() {
        return this.clickEvent;
    }

    public HoverEvent getHoverEvent() {
        return this.hoverEvent;
    }

    public Style withColor(TextColor color) {
        return new Style(color, this.underlined, this.shadowColor, this.clickEvent, this.hoverEvent);
    }

    public Style withColor(int rgb) {
        return withColor(TextColor.fromRgb(rgb));
    }

    public Style withColor(ChatFormatting format) {
        return withColor(TextColor.fromLegacyFormat(format));
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(this.color, underlined, this.shadowColor, this.clickEvent, this.hoverEvent);
    }

    public Style withoutShadow() {
        return new Style(this.color, this.underlined, 0, this.clickEvent, this.hoverEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(this.color, this.underlined, this.shadowColor, clickEvent, this.hoverEvent);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(this.color, this.underlined, this.shadowColor, this.clickEvent, hoverEvent);
    }

    // This style over the given one: what is set here wins
    public Style applyTo(Style other) {
        return new Style(pick(this.color, other.color), pick(this.underlined, other.underlined), pick(this.shadowColor, other.shadowColor),
                pick(this.clickEvent, other.clickEvent), pick(this.hoverEvent, other.hoverEvent));
    }

    private static <T> T pick(T mine, T other) {
        return mine != null ? mine : other;
    }

    public static final class Serializer {
        public static final Codec<Style> CODEC = Codec.of(Serializer::encode, Serializer::decode);
        public static final StreamCodec<RegistryFriendlyByteBuf, Style> TRUSTED_STREAM_CODEC = StreamCodec.of(
                (buf, style) -> buf.writeUtf(CODEC.encodeStart(style).getOrThrow().toString()),
                buf -> CODEC.parse(JsonParser.parseString(buf.readUtf())).getOrThrow());

        private Serializer() {}

        /**
         * Click and hover events are not written, and decode leaves them null, so they are lost
         * through CODEC and TRUSTED_STREAM_CODEC; the game's codec keeps them.
         */
        private static DataResult<JsonElement> encode(Style style) {
            JsonObject json = new JsonObject();
            if (style.color != null) json.addProperty("color", style.color.formatValue());
            if (style.underlined != null) json.addProperty("underlined", style.underlined);
            if (style.shadowColor != null) json.addProperty("shadow_color", style.shadowColor);
            return DataResult.success(json);
        }

        private static DataResult<Style> decode(JsonElement element) {
            if (!element.isJsonObject()) return DataResult.error(() -> "Not a style object: " + element);
            JsonObject json = element.getAsJsonObject();
            UnaryOperator<Style> rest = s -> new Style(s.color, json.has("underlined") ? json.get("underlined").getAsBoolean() : null,
                    json.has("shadow_color") ? json.get("shadow_color").getAsInt() : null, null, null);
            if (!json.has("color")) return DataResult.success(rest.apply(EMPTY));
            return TextColor.parseColor(json.get("color").getAsString()).map(color -> rest.apply(EMPTY.withColor(color)));
        }
    }
}
