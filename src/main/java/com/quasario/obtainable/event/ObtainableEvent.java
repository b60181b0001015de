package com.quasario.obtainable.event;

import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableData;
import com.quasario.obtainable.registry.RegistryInstance;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * Sealed, so only Register and Perform extend it. IModBusEvent lets both be posted on the mod bus.
 */
public sealed class ObtainableEvent extends Event implements IModBusEvent permits ObtainableEvent.Register,
    ObtainableEvent.Perform {

  // Register is posted on the mod bus by Handler whenever datapacks are synced.
  public static final class Register extends ObtainableEvent {
    /**
     * Returns a registry instance for registering obtainables under a particular modid.
     */
    public final RegistryInstance registry(String modId) {
      // Each call builds a new instance, so nothing is cached between calls.
      return new RegistryInstance(modId);
    }
  }

  // Perform carries an obtainable together with its data and can be cancelled.
  @Cancelable
  public static final class Perform extends ObtainableEvent {
    private final Obtainable obtainable;
    private final ObtainableData data;

    public Perform(Obtainable obtainable, ObtainableData data) {
      this.obtainable = obtainable;
      this.data = data;
    }

    public final Obtainable obtainable() {
      return this.obtainable;
    }

    public final ObtainableData data() {
      return this.data;
    }
  }

  public static final class Handler {
    public Handler() {
      // OnDatapackSyncEvent fires on the Forge game bus, but the Register it triggers goes to the
      // mod bus.
      MinecraftForge.EVENT_BUS.addListener(this::handleRegister);
    }

    private void handleRegister(OnDatapackSyncEvent event) {
      // A fresh Register is posted on every sync, so registration listeners run again each time.
      ModLoader.get().postEvent(new Register());
    }
  }
}
