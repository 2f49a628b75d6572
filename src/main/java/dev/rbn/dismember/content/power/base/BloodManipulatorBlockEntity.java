package dev.rbn.dismember.content.power.base;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class BloodManipulatorBlockEntity extends BloodBlockEntity {
    public BloodManipulatorBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /// The value here determines the flow multiplier for the blood flow.
    /// For example, a value of 1.2 will be like a pump and a value of 0.5 will be like a
    /// valve.
    public abstract float bloodMultiplier();
}
