/*
 * Snapshot of BlockBuilder's render flags: doModel holds generateModel, flat holds flatItem, and
 * otherConnections is the builder's own list.
 */
package dev.rbn.dismember.registrate.parts.block;

import java.util.List;

import net.minecraft.class_2248;

public record BlockRenderSettings(
        boolean generate,
        boolean doModel,
        boolean facing,
        boolean horizontal,
        LayerType layer,
        boolean connected,
        List<class_2248> otherConnections,
        BlockModels.BlockModel model,
        boolean flat
) {
}
