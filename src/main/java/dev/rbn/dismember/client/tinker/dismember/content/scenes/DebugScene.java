/*
 * Scene whose constructor places the industrial iron block's state from method_9564 at the
 * position class_2338.field_10980 through setBlock.
 */
package dev.rbn.dismember.client.tinker.dismember.content.scenes;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_2338;

public class DebugScene extends TinkerScene {

    public DebugScene() {
        setBlock(class_2338.field_10980, AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564());
    }
}
