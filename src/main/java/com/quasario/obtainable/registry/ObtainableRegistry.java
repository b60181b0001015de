/*
 * Server-side registry of obtainables, rebuilt on every data pack load or reload. The static block
 * creates a fresh ObtainableRegistry, which clears the shared sets, and then fires REGISTER so
 * that mods can add entries through an Instance bound to their mod id. Each accepted entry is
 * validated, given an id, and filed in the full set and in one per-type subset. When data pack
 * contents sync to a player, the server sends a setup message and then one display payload per
 * registered obtainable.
 */
package com.quasario.obtainable.registry;

import com.quasario.ModConfig;
import com.quasario.events.DataPackEvents;
import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableType;
import com.quasario.obtainable.event.ObtainableEvents;
import com.quasario.obtainable.network.ObtainableDisplayPayload;
import com.quasario.obtainable.network.ObtainableDisplaySetupPayload;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObtainableRegistry {
  
  private static final Logger LOGGER = LoggerFactory.getLogger(ObtainableRegistry.class);
  /**
   * All three sets are static and shared by every registry object, so an ObtainableRegistry acts
   * only as the handle that clears and fills them.
   */
  private static final Set<Obtainable> OBTAINABLES = new LinkedHashSet<>(0);
  private static final Set<Obtainable> ON_USE = new LinkedHashSet<>(0);
  private static final Set<Obtainable> ON_DAMAGE = new LinkedHashSet<>(0);
  
  static {
    DataPackEvents.LOAD_AND_RELOAD.register((manager, registryAccess, prepareExecutor,
        applyExecutor) -> {
      ObtainableRegistry obtainableRegistry = new ObtainableRegistry();
      // Each listener receives a factory from mod id to Instance, so its registrations are
      // namespaced under that mod id.
      ObtainableEvents.REGISTER.invoker().register((modId) -> new Instance(
          modId, obtainableRegistry));
    });
    
    ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register((player, joined) -> {
      // The setup message goes first so the client clears its old displays before the new ones
      // arrive. Each send is skipped if the player's client cannot receive that payload type.
      if (ServerPlayNetworking.canSend(player, ObtainableDisplaySetupPayload.TYPE)) {
        ServerPlayNetworking.send(player, new ObtainableDisplaySetupPayload());
      }
      if (ServerPlayNetworking.canSend(player, ObtainableDisplayPayload.TYPE)) {
        for (Obtainable obtainable : OBTAINABLES) {
          ServerPlayNetworking.send(player, ObtainableDisplayPayload.from(obtainable));
        }
      }
    });
  }
  
  // Each data pack (re)load starts from an empty registry
  private ObtainableRegistry() {
    clearRegistry();
  }
  
  public static void init() {
  }
  
  private boolean isValid(Obtainable obtainable) {
    // Checks run in order and stop at the first failure, which is logged. The register method then
    // skips the rejected obtainable without throwing.
    if (!Identifier.isValidPath(obtainable.name())) {
      LOGGER.error("Obtainable '{}' has invalid name!", obtainable);
      return false;
    } else if (obtainable.getFirstIngredient() == null || obtainable.getResult() == null) {
      LOGGER.error("Obtainable '{}' has no ingredients or result!", obtainable);
      return false;
    } else if (obtainable.type() == ObtainableType.ON_DAMAGE
        && obtainable.getDamageTypeKey() == null) {
      LOGGER.error("Obtainable '{}' has no damage set!", obtainable);
      return false;
    }
    return true;
  }
  
  void register(String modId, Obtainable obtainable) {
    if (isValid(obtainable)) {
      // Example: mod id example and name stone give example:obtainable/<type>/stone, where <type>
      // is the type's string form.
      Identifier id = Identifier.fromNamespaceAndPath(modId,
          String.join("/", "obtainable", obtainable.type().toString(), obtainable.name()));
      // An entry already in the set, or one whose full id is listed in the ignore config, is
      // dropped without an error. The id is assigned only once the entry is accepted.
      if (!OBTAINABLES.contains(obtainable)
          && !ModConfig.OBTAINABLES_TO_IGNORE.get().contains(id.toString())) {
        obtainable.setId(id);
        if (ModConfig.DEBUG.get())
          LOGGER.info("Registering {}", id);
        OBTAINABLES.add(obtainable);
        switch (obtainable.type()) {
          case ON_USE -> ON_USE.add(obtainable);
          case ON_DAMAGE -> ON_DAMAGE.add(obtainable);
        }
      }
    }
  }
  
  private void clearRegistry() {
    OBTAINABLES.clear();
    ON_USE.clear();
    ON_DAMAGE.clear();
  }
  
  public static Set<Obtainable> getObtainables() {
    return Collections.unmodifiableSet(OBTAINABLES);
  }
  
  public static Set<Obtainable> getObtainables(ObtainableType type) {
    // The switch has no default, so it compiles only while every ObtainableType constant has a
    // case here.
    return switch (type) {
      case ON_USE -> Collections.unmodifiableSet(ON_USE);
      case ON_DAMAGE -> Collections.unmodifiableSet(ON_DAMAGE);
    };
  }
  
  public static final class Instance {
    
    private final String modId;
    private final ObtainableRegistry registry;
    
    private Instance(String modId, ObtainableRegistry registry) {
      this.modId = modId;
      this.registry = registry;
    }
    
    public void register(Obtainable obtainable) {
      registry.register(modId, obtainable);
    }
    
    public void register(Obtainable... obtainables) {
      for (Obtainable obtainable : obtainables) {
        register(obtainable);
      }
    }
    
    public void register(Collection<Obtainable> obtainables) {
      for (Obtainable obtainable : obtainables) {
        register(obtainable);
      }
    }
  }
}
