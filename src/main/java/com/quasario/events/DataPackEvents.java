/*
 * Declares a Fabric event that hands each listener the resource manager, the layered registry
 * access and two executors; invoking LOAD_AND_RELOAD calls every registered listener in
 * registration order with the same arguments.
 */
package com.quasario.events;

import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.server.RegistryLayer;
import net.minecraft.server.packs.resources.ResourceManager;

public class DataPackEvents {
    private DataPackEvents(){}

    /**
     * The invoker walks the listener array in a plain loop, so a listener that throws stops later
     * listeners from running.
     */
    public static final Event<LoadAndReload> LOAD_AND_RELOAD = EventFactory.createArrayBacked(LoadAndReload.class, events -> (manager, registry, prepare, apply) -> {
        for(LoadAndReload e : events) {
            e.event(manager, registry, prepare, apply);
        }
    });


    @FunctionalInterface
    public interface LoadAndReload {
        void event(ResourceManager manager, LayeredRegistryAccess<RegistryLayer> registry, Executor prepare, Executor apply);
    }
}
