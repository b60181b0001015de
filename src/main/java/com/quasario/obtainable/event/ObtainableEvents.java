package com.quasario.obtainable.event;

import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableData;
import com.quasario.obtainable.registry.ObtainableRegistry;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Container class of all events used by the {@code Obtainable} part of this mod
 *
 * @see Register
 */
public class ObtainableEvents {
    /**
     * Event triggered to let mods register their obtainables
     */
    public static final Event<Register> REGISTER = EventFactory.createArrayBacked(Register.class,
            callbacks -> registry -> {
                // Every listener receives the same factory, in registration order. The combined
                // callback returns nothing, so no listener can stop the others.
                for (final var event : callbacks) {
                    event.register(registry);
                }
            });
    /**
     * Event triggered when an Obtainable is about to execute
     *
     * <p>If any handler cancels it (returns {@code false}), the Obtainable will not run</p>
     */
    public static final Event<Perform> PERFORM = EventFactory.createArrayBacked(Perform.class,
            callbacks -> (obtainable, data) -> {
                // Short-circuits: once a listener returns false the loop ends, and later listeners
                // are not called.
                for (final var event : callbacks) {
                    if (!event.perform(obtainable, data)) {
                        return false;
                    }
                }
                // Also reached when there are no listeners, so an unobserved PERFORM always allows
                // the obtainable.
                return true;
            });

    /**
     * Private constructor to prevent instantiation
     */
    private ObtainableEvents() {
    }

    // -------------------------- Inner Interfaces --------------------------

    /**
     * Event triggered to register a mod {@link ObtainableRegistry}
     *
     * <p>Handlers can provide access to the shared internal {@link ObtainableRegistry} through the ModID
     *
     * @see Register.RegistryFactory
     */
    @FunctionalInterface
    public interface Register {

        /**
         * Called when the listener is notified
         *
         * <p>The handler can retrieve the {@link ObtainableRegistry.Instance}
         * for an specific mod to add a new custom Obtainable.
         *
         * @param factory A factory providing mod-specific {@link ObtainableRegistry.Instance}
         * @see RegistryFactory#getForMod(String)
         */
        void register(RegistryFactory factory);

        /**
         * A factory interface to get a {@link ObtainableRegistry} for an specific mod
         */
        @FunctionalInterface
        interface RegistryFactory {

            /**
             * Retrieves a mod's {@link ObtainableRegistry} container
             *
             * @param modId The mod id of the mod
             * @return A registry instance tied to that mod id
             */
            ObtainableRegistry.Instance getForMod(String modId);
        }
    }

    /**
     * Event triggered when an {@link Obtainable} is about to be performed
     *
     * <p>Handlers can cancel the execution of an obtainable by returning {@code false}</p>
     */
    @FunctionalInterface
    public interface Perform {

        /**
         * Called before the obtainable is performed
         *
         * <p>{@link #PERFORM} stops if a listener return {@code false}</p>
         *
         * @param obtainable The {@link Obtainable} being performed
         * @param data       The context ({@link ObtainableData}) for the obtainable
         * @return {@code true} to allow execution; {@code false} to cancel it
         */
        boolean perform(Obtainable obtainable, ObtainableData data);
    }
}
