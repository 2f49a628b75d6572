package dev.rbn.dismember.client.tinker.scenes;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_2338;

/**
 * A kiln facing north, with its three pedestals in a row in front of it.
 */
public class KilnTinker extends TinkerScene {

    public KilnTinker() {
        setBlock(class_2338.field_10980, AllBlocks.KILN.getBlock().method_9564());
        for (int x = -1; x <= 1; x++) {
            // Negative z is north, so the pedestals stand in front of the kiln.
            setBlock(class_2338.field_10980.method_10069(x, 0, -1), AllBlocks.PEDESTAL.getBlock().method_9564());
        }

        // The scene lasts 260 ticks.
        text(60, 100, "tinker.kiln.0");
        text(160, 100, "tinker.kiln.1");
    }
}
