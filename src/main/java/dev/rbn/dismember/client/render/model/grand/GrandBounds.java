/*
 * Immutable record pairing a minimum and a maximum block position.
 */
package dev.rbn.dismember.client.render.model.grand;

import net.minecraft.class_2338;

public record GrandBounds(class_2338 min, class_2338 max) {}
