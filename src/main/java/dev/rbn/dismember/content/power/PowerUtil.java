/*
 * Groups static hooks for blood network changes: removal at a position, where the removed entity
 * may be null; addition of a block with its entity; and a refresh that starts from a source
 * entity.
 */
package dev.rbn.dismember.content.power;

import dev.rbn.dismember.content.power.base.BloodBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

public class PowerUtil {

    public static void remove(class_1937 level, class_2338 removedPos, @Nullable BloodBlockEntity removed) {
    }

    private static void propagateFrom(BloodBlockEntity current) {
        //TODO: make this work
    }

    public static void refreshNetwork(BloodBlockEntity source) {
    }

    public static void handleAdded(class_1937 level, class_2338 addedPos, BloodBlockEntity added) {

    }
}
