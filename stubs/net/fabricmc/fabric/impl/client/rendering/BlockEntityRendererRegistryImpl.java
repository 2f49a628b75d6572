// Stand-in for Fabric API's BlockEntityRendererRegistryImpl (host library, not rebuilt): keeps the renderer factory of each block entity type.
package net.fabricmc.fabric.impl.client.rendering;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

public final class BlockEntityRendererRegistryImpl {
    public static final Map<class_2591<?>, class_5614<?>> RENDERERS = new LinkedHashMap<>();

    private BlockEntityRendererRegistryImpl() {}

    public static <E extends class_2586> void register(class_2591<E> type, class_5614<? super E> factory) {
        RENDERERS.put(type, factory);
    }
}
