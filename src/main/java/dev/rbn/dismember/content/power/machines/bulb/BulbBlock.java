/*
 * Plain block for the bulb machine; through IBE it reports BulbBlockEntity as its block entity
 * class and AllBlockEntityTypes.BULB as the registered type used to create one.
 */
package dev.rbn.dismember.content.power.machines.bulb;

import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_4970;

public class BulbBlock extends class_2248 implements IBE<BulbBlockEntity> {

    public BulbBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public Class<BulbBlockEntity> getBlockEntityClass() {
        return BulbBlockEntity.class;
    }

    @Override
    public class_2591<? extends BulbBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.BULB;
    }
}
