// Stand-in for Minecraft's EntityRenderDispatcher (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_898 {
    // The renderer for each entity class, filled by whoever builds the renderers.
    public final Map<Class<?>, class_897<?, ?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T, ?> method_3953(T entity) {
        // This stub looks up by exact class, where Minecraft looks up by entity type.
        return (class_897<? super T, ?>) renderers.get(entity.getClass());
    }
}
