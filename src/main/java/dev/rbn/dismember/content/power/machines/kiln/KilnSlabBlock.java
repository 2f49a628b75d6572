/*
 * A slab block with one extra boolean state property, kiln, which defaults to false. While kiln is
 * true, the crowbar check refuses the block and method_9594 returns 0; while it is false, both
 * defer to the normal slab behaviour.
 */
package dev.rbn.dismember.content.power.machines.kiln;

import dev.rbn.dismember.content.Crowbarable;

import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;

public class KilnSlabBlock extends class_2482 implements Crowbarable {
    public static final class_2746 KILN = class_2746.method_11825("kiln");

    public KilnSlabBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state sets kiln to false, so a slab acts as an ordinary slab until something
        // sets the property.
        method_9590(method_9564().method_11657(KILN, false));
    }

    @Override
    public boolean canBeCrowbard(class_1657 player, class_1937 level, class_2338 pos, class_2680 state) {
        // Only a slab whose kiln property is false can be crowbarred.
        return !state.method_11654(KILN);
    }

    @Override
    protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // KILN must be added to the builder along with the slab's own properties, or method_11657
        // in the constructor would reject it.
        builder.method_11667(KILN);
    }

    @Override
    protected float method_9594(class_2680 blockState, @NonNull class_1657 player, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos) {
        if (blockState.method_11654(KILN)) {
            return 0.0F;
        } else {
            return super.method_9594(blockState, player, blockGetter, blockPos);
        }
    }
}
