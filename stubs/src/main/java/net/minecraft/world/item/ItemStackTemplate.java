// Stand-in for Minecraft: an item and count from which stacks are made
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ItemStackTemplate(Item item, int count) {
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.of(
            (buf, template) -> buf.writeIdentifier(BuiltInRegistries.ITEM.getKey(template.item)).writeVarInt(template.count),
            buf -> new ItemStackTemplate(BuiltInRegistries.ITEM.getValue(buf.readIdentifier()), buf.readVarInt()));

    public ItemStackTemplate(Item item) {
        this(item, 1);
    }

    public ItemStack create() {
        return new ItemStack(this.item, this.count);
    }
}
