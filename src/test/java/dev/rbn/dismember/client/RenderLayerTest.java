/*
 * Starts the host so the client's render layer registrations have run, then reads the layer maps
 * directly: the cutout block and the flowing blood fluid are mapped, and a block without a special
 * layer has no entry at all.
 */
package dev.rbn.dismember.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllFluids;

import net.fabricmc.fabric.impl.client.rendering.BlockRenderLayerMapImpl;
import net.minecraft.class_11515;

import org.junit.jupiter.api.Test;

/** DismemberClient puts cutout blocks and the blood fluids into their render layers. */
class RenderLayerTest {
    @Test
    void cutoutBlocksGetTheCutoutLayerOthersKeepTheDefault() {
        Host.start();
        assertEquals(class_11515.field_60925, BlockRenderLayerMapImpl.BLOCKS.get(AllBlocks.CREATIVE_GENERATOR.getBlock()));
        // No entry, rather than an entry holding a default layer, is how a block keeps the
        // default.
        assertFalse(BlockRenderLayerMapImpl.BLOCKS.containsKey(AllBlocks.MARBLE.getBlock()));
        assertEquals(class_11515.field_60926, BlockRenderLayerMapImpl.FLUIDS.get(AllFluids.BLOOD_FLOWING));
    }
}
