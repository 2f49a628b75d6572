// Stand-in for Fabric API's FuelRegistryEvents (host library, not rebuilt): BUILD lets mods add fuels while the fuel registry is built.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_9895;

public final class FuelRegistryEvents {
    public static final Event<BuildCallback> BUILD = new Event<>(callbacks -> (builder, context) -> {
        for (BuildCallback callback : callbacks) callback.build(builder, context);
    });

    private FuelRegistryEvents() {}

    @FunctionalInterface
    public interface BuildCallback {
        void build(class_9895.class_9896 builder, Context context);
    }

    // What the host hands along with the builder; this mod reads nothing from it.
    public interface Context {}
}
