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
  public void register(Obtainable sl) {
    this.registry.register(this.modId, sl);
  }

  public void register(Obtainable... sls) {
    for (Obtainable sl : sls) {
      this.register(sl);
    }
  }
}
