// Stand-in for Fabric API: an event: listeners register, the invoker calls them all
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected T invoker;

    public final T invoker() {
        return this.invoker;
    }

    public abstract void register(T listener);
}
