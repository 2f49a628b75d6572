/*
 * Block entity for the pressure gauge, adding a pressure-to-capacity ratio for the renderer.
 */
package dev.rbn.dismember.content.power.gauge;

import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

public class PressureGaugeBlockEntity extends BloodBlockEntity {
    public PressureGaugeBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.PRESSURE_GAUGE, blockPos, blockState);
    }

    /**
     * Clamped to the range 0 to 1 so the dial stays within its travel: 150 of 300 gives 0.5, and
     * 450 of 300 gives 1.
     */
    public float getPressurePercent() {
        return class_3532.method_15363((float) getPressure() / getCapacity(), 0, 1);
    }
}
