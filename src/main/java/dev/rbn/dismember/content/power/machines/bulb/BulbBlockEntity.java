/*
 * Power consumer that does nothing on any tick, powered or not, so its only effect on the network
 * is the pressure it demands.
 */
package dev.rbn.dismember.content.power.machines.bulb;

import dev.rbn.dismember.content.power.power.PowerUsingBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class BulbBlockEntity extends PowerUsingBlockEntity {
    public BulbBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.BULB, blockPos, blockState);
    }

    @Override
    public void tickWithPower(float power) {

    }

    @Override
    public void tickWithoutPower() {

    }

    @Override
    public float getPressureCost() {
        // A flat 2, far below the transporter's 60.
        return 2;
    }
}
