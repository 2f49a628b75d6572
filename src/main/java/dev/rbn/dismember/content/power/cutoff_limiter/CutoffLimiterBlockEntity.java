/*
 * Block entity for the redstone limiter, turning the block's stored signal strength into a linear
 * blood scaling factor.
 */
package dev.rbn.dismember.content.power.cutoff_limiter;

import dev.rbn.dismember.content.power.base.BloodManipulatorBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class CutoffLimiterBlockEntity extends BloodManipulatorBlockEntity {
    public CutoffLimiterBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.CUTOFF_LIMITER, blockPos, blockState);
    }

    /**
     * Maps strength to 1 - power/15: 0 gives 1.0, 5 gives about 0.667 and 15 gives 0.0. The float
     * divisor avoids integer division, which would give 0 for every power below 15.
     */
    @Override
    public float bloodMultiplier() {
        int power = method_11010().method_11654(CutoffLimiterBlock.POWER);
        float lerp = (power / 15f);
        return 1 - lerp;
    }
}
