/*
 * Hooks a block can implement to work with Crowbar: it accepts by default, and returning true from
 * customInteraction replaces the default drop-and-remove.
 */
package dev.rbn.dismember.content;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface Crowbarable {

    default boolean canBeCrowbard(class_1657 player, class_1937 level, class_2338 pos, class_2680 state) {
        return true;
    }

    default boolean customInteraction(class_1657 player, class_1937 level, class_2338 pos, class_2680 state) {
        return false;
    }
}
