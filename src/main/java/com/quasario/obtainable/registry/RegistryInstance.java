package com.quasario.obtainable.registry;

import com.quasario.obtainable.Obtainable;

/** Wrapper that pairs an ObtainableRegistry with a specific modid. */
public final class RegistryInstance {
  private final ObtainableRegistry registry = new ObtainableRegistry();
  private final String modId;

  public RegistryInstance(String modId) {
    this.modId = modId;
  }

  /** Adds an Obtainable to the associated registry under this instance's modid. */
  public void register(Obtainable obtainable) {
    this.registry.register(this.modId, obtainable);
  }

  /**
   * An empty array registers nothing, and a null array throws NullPointerException.
   */
  public void register(Obtainable... obtainables) {
    for (Obtainable obtainable : obtainables) {
      // Java picks the single-argument overload here, so this does not recurse.
      this.register(obtainable);
    }
  }
}
