/*
 * Block half of the press. It ties PressBlockEntity to the PRESS block entity type, gives a fixed
 * shape that runs from height 5 to the top, treats only the class_2350.field_11036 face as
 * connected, and reports a constant pressure cost of 32.
 */
package dev.rbn.dismember.content.power.machines.press;

import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;

public class PressBlock extends BloodBlock implements IBE<PressBlockEntity> {
    public PressBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public Class<PressBlockEntity> getBlockEntityClass() {
        return PressBlockEntity.class;
    }

    @Override
    public class_2591<? extends PressBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.PRESS;
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // The box is in pixel units: full width, from y 5 to 16, so the lowest 5 pixels are left
        // out. A new shape is built on each call.
        return class_2248.method_9541(0.f, 5.f, 0.f, 16.f, 16.f, 16.f);
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // Only field_11036 counts as connected; every other face returns false.
        return face.equals(class_2350.field_11036);
    }

    @Override
    public int pressureCost() {
        // A constant 32, independent of block state or position.
        return 32;
    }
}
