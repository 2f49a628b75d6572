/*
 * Pairs a position with the flow that reaches it during GeneratingBloodBlockEntity's breadth-first
 * propagation.
 */
package dev.rbn.dismember.content.power.base;

import net.minecraft.class_2338;

public record Flow(class_2338 pos, float flow) {
}
