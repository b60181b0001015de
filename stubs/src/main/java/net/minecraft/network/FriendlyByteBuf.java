// Stand-in for Minecraft: a packet buffer over netty's ByteBuf: var-ints, strings, ids and keys
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import net.minecraft.core.Registry;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike the game's buffer, this one does not extend ByteBuf, so only the methods below are
 * available.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public static <T, B extends FriendlyByteBuf> void writeNullable(B buf, T value, StreamEncoder<? super B, T> encoder) {
        buf.writeBoolean(value != null);
        if (value != null) encoder.encode(buf, value);
    }

    public static <T, B extends FriendlyByteBuf> T readNullable(B buf, StreamDecoder<? super B, T> decoder) {
        return buf.readBoolean() ? decoder.decode(buf) : null;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        this.source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return this.source.readBoolean();
    }

    // Seven bits a byte, the high bit set while more follow
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            this.source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.source.writeByte(value);
        return this;
    }

    /**
     * There is no length limit here: the game throws once a var-int passes five bytes, while this
     * loop keeps shifting.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = this.source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf writeUtf(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        this.source.writeBytes(bytes);
        return this;
    }

    /**
     * The game enforces a maximum string length when reading and writing; this stub accepts any
     * length.
     */
    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        this.source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeIdentifier(Identifier id) {
        return writeUtf(id.toString());
    }

    public Identifier readIdentifier() {
        return Identifier.parse(readUtf());
    }

    public FriendlyByteBuf writeResourceKey(ResourceKey<?> key) {
        return writeIdentifier(key.identifier());
    }

    public <T> ResourceKey<T> readResourceKey(ResourceKey<? extends Registry<T>> registryKey) {
        return ResourceKey.create(registryKey, readIdentifier());
    }

    public <T> FriendlyByteBuf writeById(ToIntFunction<T> idGetter, T value) {
        return writeVarInt(idGetter.applyAsInt(value));
    }

    public <T> T readById(IntFunction<T> byId) {
        return byId.apply(readVarInt());
    }
}
