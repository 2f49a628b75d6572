/*
 * Block that pairs with AlloyLaserBlockEntity through IBE by naming its class and registered type,
 * and turns a player's use of the block into an immediate craft.
 */
package dev.rbn.dismember.content.power.machines.alloy_laser;

import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class AlloyLaserBlock extends class_2248 implements IBE<AlloyLaserBlockEntity> {

    public AlloyLaserBlock(class_4970.class_2251 properties) {
        super(properties);
    }


    @Override
    public Class<AlloyLaserBlockEntity> getBlockEntityClass() {
        return AlloyLaserBlockEntity.class;
    }

    @Override
    public class_2591<? extends AlloyLaserBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.ALLOY;
    }

    @Override
    protected class_1269 method_55766(class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_3965 blockHitResult) {
        // When a laser entity sits at the position, useOn crafts at once, skipping the timed cook
        // that tickWithPower starts, and success is returned; otherwise the default handling runs.
        if (level.method_8321(blockPos) instanceof AlloyLaserBlockEntity alloyLaserBlockEntity) {
            alloyLaserBlockEntity.useOn();
            return class_1269.field_5812;
        }

        return super.method_55766(blockState, level, blockPos, player, blockHitResult);
    }
}
