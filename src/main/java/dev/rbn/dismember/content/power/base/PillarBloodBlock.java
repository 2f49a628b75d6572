/*
 * Block with an AXIS property that the constructor defaults to field_11052 and that placement
 * chooses from connected neighbouring blood blocks. method_9605 uses the axis from
 * getPreferredAxis unless method_8036() is present with method_5715() true. Rotation swaps the
 * field_11048 and field_11051 axes for two rotation values.
 */
package dev.rbn.dismember.content.power.base;

import dev.rbn.dismember.foundation.heartbeat.data.Iterate;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public abstract class PillarBloodBlock extends BloodBlock {
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;


    public PillarBloodBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(AXIS, class_2350.class_2351.field_11052));
    }

    @Override
    public @NonNull class_2680 method_9598(@NonNull class_2680 state, class_2470 rot) {
        // Only field_11465 and field_11463 swap field_11048 and field_11051. A field_11052 axis,
        // and every other rotation, return the state unchanged.
        switch (rot) {
            case field_11465 :
            case field_11463 :
                switch (state.method_11654(AXIS)) {
                    case field_11048:
                        return state.method_11657(AXIS, class_2350.class_2351.field_11051);
                    case field_11051:
                        return state.method_11657(AXIS, class_2350.class_2351.field_11048);
                    default:
                        return state;
                }

        }

        return state;
    }

    /**
     * Neighbours on opposite sides share an axis and agree, while a connected neighbour on a
     * second axis makes the result null. Unlike getTarget, it ignores unconnected pipes.
     */
    public static @Nullable class_2350.class_2351 getPreferredAxis(class_1750 context) {
        class_2350.class_2351 prefferedAxis = null;

        for(class_2350 side : Iterate.directions) {
            class_2680 blockState = context.method_8045().method_8320(context.method_8037().method_10093(side));
            if(blockState.method_26204() instanceof IBlood && ((IBlood) blockState.method_26204()).isConnected(context.method_8045(), context.method_8037().method_10093(side), blockState, side.method_10153())) {
                if(prefferedAxis != null && prefferedAxis != side.method_10166()) {
                    prefferedAxis = null;
                    break;
                }
                prefferedAxis = side.method_10166();
            }
        }

        return prefferedAxis;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }

    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 context) {
        class_2350.class_2351 preferredAxis = getPreferredAxis(context);

        if (preferredAxis != null && (context.method_8036() == null || !context.method_8036().method_5715())) {
            return this.method_9564().method_11657(AXIS, preferredAxis);
        } else {
            return this.method_9564().method_11657(AXIS,
                    preferredAxis != null && context.method_8036().method_5715() ?
                            context.method_8038().method_10166() :
                            context.method_7715().method_10166());
        }
    }
}
