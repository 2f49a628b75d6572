/*
 * Holds client-side animation state for the lever's needle. Each client tick eases a rotation
 * angle toward POWER/16 of a full turn. getRotation blends the previous and current tick's angles
 * so the needle moves smoothly between ticks. The server tick does nothing.
 */
package dev.rbn.dismember.content.logistics.roundabout;

import dev.rbn.dismember.foundation.block_entity.ControlTickingBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class RoundaboutLeverBlockEntity extends ControlTickingBlockEntity {

    public RoundaboutLeverBlockEntity(class_2338 pPos, class_2680 pBlockState) {
        super(AllBlockEntityTypes.ROUNDABOUT_LEVER, pPos, pBlockState);
    }

    /**
     * prevRotation is the angle at the start of the latest client tick. Both fields are kept in
     * degrees within [0, 360).
     */
    private float prevRotation = 0f;
    private float rotation = 0f;

    @Override
    public void clientTick() {
        prevRotation = rotation;

        // Sixteen steps make a full turn but power stops at 15. Power 8 targets 180°, and power 15
        // targets 337.5°.
        float goal = method_11010().method_11654(RoundaboutLeverBlock.POWER) / 16f;
        float targetRotation = goal * 360f;

        // shortest signed angle towards the target
        float delta = targetRotation - rotation;
        while  (delta > 180f) delta -= 360f;
        while (delta < -180) delta += 360f;
        // Closes 70% of the remaining gap each tick. From 0° toward 337.5°, the wrapped delta is
        // -22.5, so the rotation becomes -15.75 and normalises to 344.25.
        rotation += delta * 0.7f;
        while (rotation >= 360f) rotation -= 360f;
        while (rotation < 0f) rotation += 360f;
    }

    @Override
    public void serverTick() {

    }

    /**
     * pt is the fraction of the tick elapsed. The blend takes the short way round, so the result
     * can leave [0, 360). For example, prev 350 and current 10 at pt 0.5 gives 360, which draws
     * the same as 0.
     */
    public float getRotation(float pt) {
        float delta = rotation - prevRotation;
        while  (delta > 180f) delta -= 360f;
        while (delta < -180) delta += 360f;
        return prevRotation + delta * pt;
    }
}
