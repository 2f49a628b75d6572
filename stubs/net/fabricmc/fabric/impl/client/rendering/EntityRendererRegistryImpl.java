// Stand-in for Fabric API's EntityRendererRegistryImpl (host library, not rebuilt): keeps the renderer factory of each entity type.
package net.fabricmc.fabric.impl.client.rendering;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

public final class EntityRendererRegistryImpl {
    public static final Map<class_1299<?>, class_5617<?>> RENDERERS = new LinkedHashMap<>();

    private EntityRendererRegistryImpl() {}

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        RENDERERS.put(type, factory);
    }
}
