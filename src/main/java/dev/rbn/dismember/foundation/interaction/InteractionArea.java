/*
 * Pairs a box and a display name with a value's bounds.
 */
package dev.rbn.dismember.foundation.interaction;

import net.minecraft.class_238;

public record InteractionArea(class_238 box, String name, int minValue, int maxValue) {
}
