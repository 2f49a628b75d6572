/*
 * Limiter block that names its block entity class and registered type, and supplies lines of view
 * text read from the LimiterBlockEntity at the looked-at position: its scaled power, its source's
 * unscaled power and its pressure capacity.
 */
package dev.rbn.dismember.content.power.machines.limiter;

import dev.rbn.dismember.client.view.IHaveViewInformation;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public class LimiterBlock extends class_2248 implements IBE<LimiterBlockEntity>, IHaveViewInformation {
    public LimiterBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public Class<LimiterBlockEntity> getBlockEntityClass() {
        return LimiterBlockEntity.class;
    }

    @Override
    public class_2591<? extends LimiterBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.LIMITER;
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {

        List<class_2561> text = new ArrayList<>();

        // Any other block entity, or none, yields an empty list.
        if (level.method_8321(result.method_17777()) instanceof LimiterBlockEntity limiterBlockEntity) {
            // Both power readings use the direction the limiter sets as its output side, so Power
            // is the source's value after redstone scaling; with signal 0 it reads 0.0 while
            // Original Power may be non-zero.
            text.add(class_2561.method_43470("Power: " + limiterBlockEntity.getBlood(class_2350.field_11036)));
            text.add(class_2561.method_43470("Original Power: " + (limiterBlockEntity.getPowerSource() != null ? limiterBlockEntity.getPowerSource().getBlood(class_2350.field_11036) : 0)));
            // An empty line separates the power lines from the pressure line.
            text.add(class_2561.method_43473());
            text.add(class_2561.method_43470("Pressure: " + limiterBlockEntity.getPressureCapacity()));
        }

        return text;
    }

    @Override
    public @Nullable class_2248 drawableBlock(class_3965 result, class_638 level, class_746 player) {
        // Returns null for every hit.
        return null;
    }
}
