/*
 * Pairs a list of class_2561 components with the flag that addChunkToMap uses to pick its layout
 * branch.
 */
package dev.rbn.dismember.client.view.tooltip;

import java.util.List;

import net.minecraft.class_2561;

public record TooltipChunk(List<class_2561> chunks, boolean shift) {
}
