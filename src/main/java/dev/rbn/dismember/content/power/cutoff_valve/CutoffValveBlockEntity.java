/*
 * Block entity of the redstone valve, giving an all-or-nothing blood multiplier read from the
 * block's POWERED flag.
 */
package dev.rbn.dismember.content.power.cutoff_valve;

import dev.rbn.dismember.content.power.base.BloodManipulatorBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class CutoffValveBlockEntity extends BloodManipulatorBlockEntity {
    public CutoffValveBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.CUTOFF_VALVE, blockPos, blockState);
    }

    /**
     * Returns 0 while a signal is present, so no blood passes, and 1 otherwise, leaving flow
     * unchanged.
     */
    @Override
    public float bloodMultiplier() {
        return method_11010().method_11654(CutoffValveBlock.POWERED) ? 0.0f : 1.0f;
    }
}
