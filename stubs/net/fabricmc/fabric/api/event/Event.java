// Stand-in for Fabric API's Event (host library, not rebuilt): the callbacks registered so far, and an invoker that calls them all.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    public final List<T> callbacks = new ArrayList<>();
    private final T invoker;

    // The factory gets the live callback list, so the invoker also calls callbacks registered later.
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(callbacks);
    }

    public void register(T callback) {
        // Null is stored here, unlike Fabric's register, which rejects a null callback.
        callbacks.add(callback);
    }

    public T invoker() {
        return invoker;
    }
}
