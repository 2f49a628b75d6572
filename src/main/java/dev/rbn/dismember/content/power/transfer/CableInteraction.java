package dev.rbn.dismember.content.power.transfer;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Optional hooks for machines connected to cables.
 * By default no power is generated or consumed.
 */
public interface CableInteraction {
    /**
     * Called every tick while connected. There is no default implementation, so every implementer
     * must supply one.
     */
    void connectedTick(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity);

    /**
     * Both power hooks default to zero, so an implementer only overrides what it actually produces
     * or consumes.
     */
    default float generatedPower(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity) { return 0f; }
    default float consumedPower(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity) { return 0f; }
}
