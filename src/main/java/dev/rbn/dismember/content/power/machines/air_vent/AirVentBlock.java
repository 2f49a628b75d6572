/*
 * Directional block that joins the blood network only on the face opposite its FACING direction.
 */
package dev.rbn.dismember.content.power.machines.air_vent;

import dev.rbn.dismember.content.power.base.DirectionalBloodBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class AirVentBlock extends DirectionalBloodBlock {
    public AirVentBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // For example, when FACING is north, only the south face reports a connection.
        return state.method_11654(FACING).method_10153().equals(face);
    }
}
