// Stand-in for Fabric API's WorldRenderEvents (host library, not rebuilt): the world render event this mod registers for.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(callbacks -> context -> {
        for (AfterEntities callback : callbacks) callback.afterEntities(context);
    });

    private WorldRenderEvents() {}

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
