/*
 * On every datapack sync, builds a fresh ObtainableRegistry, clears it, and posts an
 * ObtainableEvent.Register carrying it through the mod loader.
 */
package com.quasario.obtainable.event;

import com.quasario.obtainable.registry.ObtainableRegistry;

import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

public class ObtainableEventHandler {

    public ObtainableEventHandler(IEventBus eventBus) {
        // LOWEST priority makes this listener run after the higher-priority listeners for the same
        // sync event on this bus.
        eventBus.addListener(EventPriority.LOWEST, this::handleRegister);
    }
    
    private void handleRegister(OnDatapackSyncEvent event) {
        ObtainableRegistry registry = new ObtainableRegistry();
        // Clearing happens before the post, so Register listeners receive an emptied registry.
        registry.clearRegistry();
        ModLoader.get().postEvent(new ObtainableEvent.Register(registry));
    }
    
}
