// Stand-in for Fabric API's ClientTickEvents (host library, not rebuilt): the tick events this mod registers for.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_638;

public final class ClientTickEvents {
    /**
     * Only the two end-of-tick events exist in this stub; Fabric API also has start-of-tick
     * events.
     */
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(callbacks -> client -> {
        for (EndTick callback : callbacks) callback.onEndTick(client);
    });

    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(callbacks -> world -> {
        for (EndWorldTick callback : callbacks) callback.onEndTick(world);
    });

    private ClientTickEvents() {}

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_638 world);
    }
}
