// Stand-in for Fabric API's FluidRenderHandlerRegistryImpl (host library, not rebuilt): keeps the render handler of each fluid.
package net.fabricmc.fabric.impl.client.rendering.fluid;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.minecraft.class_3611;

public final class FluidRenderHandlerRegistryImpl {
    public static final FluidRenderHandlerRegistryImpl INSTANCE = new FluidRenderHandlerRegistryImpl();

    public final Map<class_3611, FluidRenderHandler> handlers = new LinkedHashMap<>();

    private FluidRenderHandlerRegistryImpl() {}

    // The still and the flowing state share one handler.
    public void register(class_3611 still, class_3611 flowing, FluidRenderHandler handler) {
        handlers.put(still, handler);
        handlers.put(flowing, handler);
    }
}
