/*
 * Builds a guide scene of a cutoff valve standing between two pipes in one vertical column,
 * followed by two texts in turn.
 */
package dev.rbn.dismember.client.tinker.scenes;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_2338;

/**
 * A cutoff valve set into a line of pipe.
 */
public class CutoffValveTinker extends TinkerScene {

    public CutoffValveTinker() {
        setBlock(class_2338.field_10980, AllBlocks.PIPE.getBlock().method_9564());
        setBlock(class_2338.field_10980.method_10069(0, 1, 0), AllBlocks.CUTOFF_VALVE.getBlock().method_9564());
        setBlock(class_2338.field_10980.method_10069(0, 2, 0), AllBlocks.PIPE.getBlock().method_9564());

        // The second text starts the tick the first ends, so the keyframes are 60 and 160 and the
        // scene lasts 260 ticks.
        text(60, 100, "tinker.cutoff_valve.1");
        text(160, 100, "tinker.cutoff_valve.2");
    }
}
