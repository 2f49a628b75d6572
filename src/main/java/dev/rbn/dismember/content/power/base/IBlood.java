/*
 * Contract for blocks in a blood network: isConnected decides per face, pressureCost (0 by
 * default) adds to usage scaled by flow, and canPassThrough (true by default) lets traversal
 * continue.
 */
package dev.rbn.dismember.content.power.base;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

public interface IBlood {
    boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face);

    default int pressureCost() {
        return 0;
    }

    default boolean canPassThrough(class_1937 level, class_2338 pos, class_2680 state, class_2350 from) {
        return true;
    }
}
