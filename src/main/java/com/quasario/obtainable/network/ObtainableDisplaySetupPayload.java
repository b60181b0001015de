/*
 * Empty message the server sends before a batch of display payloads. On receipt the client drops
 * its stored displays, so each data pack sync rebuilds them from scratch. CODEC writes no bytes.
 */
package com.quasario.obtainable.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ObtainableDisplaySetupPayload() implements CustomPacketPayload {
  
  public static final CustomPacketPayload.Type<ObtainableDisplaySetupPayload> TYPE
      = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("quasario",
          "obtainable_display_setup"));
  
  public static final StreamCodec<RegistryFriendlyByteBuf, ObtainableDisplaySetupPayload> CODEC
      = StreamCodec.unit(new ObtainableDisplaySetupPayload());
  
  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
