/*
 * Block with a FACING property that the constructor defaults to field_11036 and that placement
 * chooses from neighbouring blood blocks. getTarget looks for a single neighbour direction, and
 * method_9605 faces method_10153 of that target. When there is no target, or when method_8036() is
 * present with method_5715() true, it uses method_7715 instead. Rotation and mirroring transform
 * the stored FACING.
 */
package dev.rbn.dismember.content.power.base;

import dev.rbn.dismember.content.power.pipe.PipeBlock;
import dev.rbn.dismember.foundation.heartbeat.data.Iterate;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public abstract class DirectionalBloodBlock extends BloodBlock {

    public static final class_2754<class_2350> FACING = class_2741.field_12525;

    public DirectionalBloodBlock(class_4970.class_2251 properties) {
        super(properties);


        method_9590(method_9564().method_11657(FACING, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
        super.method_9515(builder);
    }

    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 context) {
        var preferred = getTarget(context);
        // In this fallback, method_5715() true gives method_7715() itself as the facing.
        // Otherwise, meaning there is no target and no such player, the facing is
        // method_7715().method_10153().
        if(preferred == null || (context.method_8036() != null && context.method_8036().method_5715())) {
            var nearestLookingDirection = context.method_7715();
            return this.method_9564().method_11657(FACING, context.method_8036() != null && context.method_8036().method_5715() ? nearestLookingDirection : nearestLookingDirection.method_10153());
        }

        return this.method_9564().method_11657(FACING, preferred.method_10153());
    }

    @Override
    public @NonNull class_2680 method_9598(class_2680 state, class_2470 rot) {
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    @Override
    public @NonNull class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    /**
     * Returns null when neighbours disagree. Connected IBlood neighbours along one axis are
     * accepted, and the later one in Iterate.directions order replaces the earlier. A connected
     * neighbour on a second axis clears the result. An unconnected PipeBlock is accepted only if
     * nothing was found before it. Example: connected neighbours at dir and at its method_10153
     * give whichever is iterated last, and a connected neighbour followed by an unconnected pipe
     * gives null.
     */
    public  @Nullable class_2350 getTarget(class_1750 context) {
        class_2350 target = null;

        for(class_2350 dir : Iterate.directions) {
            class_2680 blockState = context.method_8045().method_8320(context.method_8037().method_10093(dir));

            if(blockState.method_26204() instanceof IBlood && ((IBlood) blockState.method_26204()).isConnected(context.method_8045(), context.method_8037().method_10093(dir), blockState, dir.method_10153())) {
                if(target != null && target.method_10166() != dir.method_10166()) {
                    target = null;
                    break;
                }
                target = dir;
            }
            // Any second pipe cancels the target. A pipe that is also a connected IBlood was
            // counted just above, so it is not counted again.
            else if(blockState.method_26204() instanceof PipeBlock) {
                if(target != null) {
                    target = null;
                    break;
                }
                target = dir;
            }
        }

        return target;
    }
}
