// Stand-in for Fabric API's BlockRenderLayerMap (host library, not rebuilt): puts fluids into a render layer, kept by BlockRenderLayerMapImpl.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.impl.client.rendering.BlockRenderLayerMapImpl;
import net.minecraft.class_11515;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
    private BlockRenderLayerMap() {}

    public static void putFluids(class_11515 layer, class_3611... fluids) {
        for (class_3611 fluid : fluids) BlockRenderLayerMapImpl.FLUIDS.put(fluid, layer);
    }
}
