package dev.rbn.dismember.client.tinker.scenes;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_2338;

/**
 * A two by three platform with a pump on each middle platform, a drain on either side of the
 * middle row and a pipe leading out of one drain.
 */
public class GeneratorTinker extends TinkerScene {

    public GeneratorTinker() {
        // Platform covers x 0 to 1 and z 0 to 2. Each column gets a pump at z 1, one block up.
        for (int x = 0; x < 2; x++) {
            for (int z = 0; z < 3; z++) {
                setBlock(class_2338.field_10980.method_10069(x, 0, z), AllBlocks.GENERATOR_PLATFORM.getBlock().method_9564());
            }
            setBlock(class_2338.field_10980.method_10069(x, 1, 1), AllBlocks.GENERATOR_PUMP.getBlock().method_9564());
        }
        // Drains at x -1 and x 2 on the middle row; the pipe continues from the x 2 drain.
        setBlock(class_2338.field_10980.method_10069(-1, 0, 1), AllBlocks.GENERATOR_DRAIN.getBlock().method_9564());
        setBlock(class_2338.field_10980.method_10069(2, 0, 1), AllBlocks.GENERATOR_DRAIN.getBlock().method_9564());
        setBlock(class_2338.field_10980.method_10069(3, 0, 1), AllBlocks.PIPE.getBlock().method_9564());

        // Keyframes 60, 160 and 280; the scene lasts 280 + 100 = 380 ticks.
        text(60, 100, "tinker.generator.0");
        text(160, 120, "tinker.generator.1");
        text(280, 100, "tinker.generator.2");
    }
}
