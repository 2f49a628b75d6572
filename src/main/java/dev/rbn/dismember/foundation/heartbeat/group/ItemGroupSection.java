/*
 * Immutable section data: titles are keyed from id, banners drawn from sprite, and items filled by
 * AdvancedItemGroupManager.init.
 */
package dev.rbn.dismember.foundation.heartbeat.group;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public record ItemGroupSection (class_2960 id, int color, class_2960 sprite, boolean animate, List<class_1792> items) {
}
