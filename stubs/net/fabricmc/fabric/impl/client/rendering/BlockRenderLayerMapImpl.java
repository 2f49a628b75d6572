// Stand-in for Fabric API's BlockRenderLayerMapImpl (host library, not rebuilt): the render layer given to each block and fluid.
package net.fabricmc.fabric.impl.client.rendering;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_11515;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMapImpl {
    public static final Map<class_2248, class_11515> BLOCKS = new LinkedHashMap<>();
    public static final Map<class_3611, class_11515> FLUIDS = new LinkedHashMap<>();

    private BlockRenderLayerMapImpl() {}

    public static void putBlock(class_2248 block, class_11515 layer) {
        BLOCKS.put(block, layer);
    }
}
