// Stand-in for Fabric API: makes events whose invoker is built over the array of listeners
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    @SuppressWarnings("unchecked")
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>() {
            private T[] listeners = (T[]) Array.newInstance(type, 0);

            {
                this.invoker = invokerFactory.apply(this.listeners);
            }

            @Override
            public void register(T listener) {
                // A null listener is stored unchecked, unlike Fabric API, which throws
                // NullPointerException.
                this.listeners = Arrays.copyOf(this.listeners, this.listeners.length + 1);
                this.listeners[this.listeners.length - 1] = listener;
                this.invoker = invokerFactory.apply(this.listeners);
            }
        };
    }
}
