/*
 * Network message that carries one obtainable from server to client. The method from builds it out
 * of a registered Obtainable, and CODEC turns it into bytes through write and back through read.
 * The stream has no field tags, so read and write must handle the fields in the same order with
 * matching encodings. Changing only one side would shift every field after the change. The result
 * travels as an ItemStackTemplate, and the client makes a stack from it.
 */
package com.quasario.obtainable.network;

import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableType;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;

import org.jspecify.annotations.Nullable;

public record ObtainableDisplayPayload(
    String name,
    ObtainableType obtainableType,
    Identifier id,
    Ingredient firstIngredient,
    @Nullable Ingredient secondIngredient,
    
    int xpLevels,
    boolean consumeXp,
    boolean hasConditon,
    
    int cooldown,
    @Nullable ResourceKey<DamageType> damage,
    boolean isDangerous,
    
    ItemStackTemplate result) implements CustomPacketPayload {
  
  /**
   * Channel id quasario:obtainable_display, which both client and server register their handlers
   * against.
   */
  public static final CustomPacketPayload.Type<ObtainableDisplayPayload> TYPE
      = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("quasario",
          "obtainable_display"));
  
  public static final StreamCodec<RegistryFriendlyByteBuf, ObtainableDisplayPayload> CODEC
      = CustomPacketPayload.codec(ObtainableDisplayPayload::write, ObtainableDisplayPayload::read);
  
  private static ObtainableDisplayPayload read(RegistryFriendlyByteBuf buf) {
    return new ObtainableDisplayPayload(
        buf.readUtf(),
        buf.readById(ObtainableType.BY_ID),
        buf.readIdentifier(),
        Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
        RegistryFriendlyByteBuf.readNullable(buf, Ingredient.CONTENTS_STREAM_CODEC),
        
        buf.readVarInt(),
        buf.readBoolean(),
        buf.readBoolean(),
        
        buf.readVarInt(),
        RegistryFriendlyByteBuf.readNullable(buf,
            ResourceKey.streamCodec(Registries.DAMAGE_TYPE)),
        buf.readBoolean(),
        ItemStackTemplate.STREAM_CODEC.decode(buf));
  }
  
  private static void write(ObtainableDisplayPayload value, RegistryFriendlyByteBuf buf) {
    buf.writeUtf(value.name);
    // The type is sent as its ordinal, so read depends on ObtainableType.BY_ID resolving that
    // ordinal to the same constant, and reordering the enum changes the wire format.
    buf.writeById(Enum::ordinal, value.obtainableType);
    buf.writeIdentifier(value.id);
    Ingredient.CONTENTS_STREAM_CODEC.encode(buf, value.firstIngredient);
    // A nullable field goes out as a presence flag, followed by the value only when it is present,
    // and readNullable mirrors this on the way back in.
    RegistryFriendlyByteBuf.writeNullable(buf, value.secondIngredient,
        Ingredient.CONTENTS_STREAM_CODEC);
    
    buf.writeVarInt(value.xpLevels);
    buf.writeBoolean(value.consumeXp);
    buf.writeBoolean(value.hasConditon);
    
    buf.writeVarInt(value.cooldown);
    RegistryFriendlyByteBuf.writeNullable(buf, value.damage, FriendlyByteBuf::writeResourceKey);
    buf.writeBoolean(value.isDangerous);
    ItemStackTemplate.STREAM_CODEC.encode(buf, value.result);
  }
  
  /**
   * Copies the fields straight across, so it needs an obtainable whose id has been set. The
   * registry sets the id only on entries it accepts, and those are the entries it later sends.
   */
  public static ObtainableDisplayPayload from(Obtainable obtainable) {
    return new ObtainableDisplayPayload(
        obtainable.name(),
        obtainable.type(),
        obtainable.getId(),
        obtainable.getFirstIngredient(),
        obtainable.getSecondIngredient(),
        
        obtainable.getXpLevels(),
        obtainable.isXpConsumed(),
        obtainable.hasCondition(),
        
        obtainable.getCooldown(),
        obtainable.getDamageTypeKey(),
        obtainable.isDangerous(),
        obtainable.getResult());
  }
  
  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
