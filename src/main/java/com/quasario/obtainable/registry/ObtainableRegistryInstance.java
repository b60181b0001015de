package com.quasario.obtainable.registry;

import com.quasario.obtainable.Obtainable;

/**
 * Binds one mod id to a registry, so callers can register without passing the id each time.
 */
public final class ObtainableRegistryInstance {
    
    private final String modId;
    private final ObtainableRegistry registry;
    
    public ObtainableRegistryInstance(String modId, ObtainableRegistry registry) {
        this.modId = modId;
        this.registry = registry;
    }
    
    /**
     * Register an obtainable to the registry
     *
     * @param obtainable The obtainable to register
     */
    public void register(Obtainable obtainable) {
        this.registry.register(this.modId, obtainable);
    }
    
    /**
     * Register multiple obtainables to the registry
     *
     * @param obtainables The obtainables to register
     * @see #register(Obtainable)
     */
    public void register(Obtainable... obtainables) {
        // Registered one at a time in array order. An empty array registers nothing. If one call
        // throws, the earlier ones stay registered.
        for (Obtainable obtainable : obtainables) {
            register(obtainable);
        }
    }
    
}
