/*
 * Creative generator block that ties itself to its block entity type through the IBE methods and
 * joins the blood network only on its top and bottom faces.
 */
package dev.rbn.dismember.content.power.generator.creative;

import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jspecify.annotations.Nullable;

public class CreativeGeneratorBlock extends BloodBlock implements IBE<CreativeGeneratorBlockEntity> {
    public CreativeGeneratorBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // Only up and down report a connection, so all four horizontal faces return false whatever
        // sits beside the block.
        return face.equals(class_2350.field_11036) || face.equals(class_2350.field_11033);
    }

    @Override
    protected void method_9612(class_2680 blockState, class_1937 level, class_2338 blockPos, class_2248 block, @Nullable class_9904 orientation, boolean notify) {
        if(!(level.method_8321(blockPos) instanceof CreativeGeneratorBlockEntity creativeGeneratorBlockEntity)) return;
    }

    @Override
    public Class<CreativeGeneratorBlockEntity> getBlockEntityClass() {
        return CreativeGeneratorBlockEntity.class;
    }

    @Override
    public class_2591<? extends CreativeGeneratorBlockEntity> getBlockEntityType() {
        // This must match the type that the block entity passes to its own constructor, or the
        // block and its entity would disagree on type.
        return AllBlockEntityTypes.CREATIVE_GENERATOR;
    }
}
