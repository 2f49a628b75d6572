package dev.rbn.dismember.client.tinker.scenes;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_2338;

/**
 * A press two blocks above a pedestal, where it presses what the pedestal holds.
 */
public class HydraulicPressTinker extends TinkerScene {

    public HydraulicPressTinker() {
        setBlock(class_2338.field_10980, AllBlocks.PEDESTAL.getBlock().method_9564());
        // One empty block is left between pedestal and press.
        setBlock(class_2338.field_10980.method_10069(0, 2, 0), AllBlocks.HYDRAULIC_PRESS.getBlock().method_9564());

        // The only text, so the scene lasts 180 ticks.
        text(60, 120, "tinker.hydraulic_press.0");
    }
}
