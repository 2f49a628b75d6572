/*
 * Lets a redstone signal throttle blood flow through a pillar-shaped block in proportion to its
 * strength. The block state stores the received signal strength, from 0 to 15, and the block
 * entity reads it to scale the blood that passes through; a full signal of 15 blocks passage
 * entirely. When the received strength changes on the server, the state is written first. The
 * entity then leaves the blood network at once, and a tick scheduled one game tick later adds it
 * back, so the network is rebuilt under the new setting.
 */
package dev.rbn.dismember.content.power.cutoff_limiter;

import dev.rbn.dismember.content.power.PowerUtil;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.content.power.base.PillarBloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.Objects;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CutoffLimiterBlock extends PillarBloodBlock implements IBE<CutoffLimiterBlockEntity> {
    /**
     * Standard 0 to 15 power property, holding the strength last read from neighbouring redstone.
     */
    public static final class_2758 POWER = class_2741.field_12511;

    public CutoffLimiterBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state starts at 0, so a block created without placement context passes blood
        // at the full rate.
        method_9590(method_9564().method_11657(POWER, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registering POWER here is what makes the with-value calls in the constructor and in
        // placement valid; the parent adds its own properties, including the pillar axis.
        builder.method_11667(POWER);
        super.method_9515(builder);
    }

    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 context) {
        // Placement takes the redstone signal received at the target position, as the neighbour
        // update does, so a block placed beside a live source starts out throttled.
        return Objects.requireNonNull(super.method_9605(context)).method_11657(POWER, context.method_8045().method_49804(context.method_8037()));
    }

    @Override
    protected void method_9612(@NonNull class_2680 blockState, class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2248 block, @Nullable class_9904 orientation, boolean isMoving) {
        // Runs only on the server; clients receive the resulting state through the block update.
        if (level.method_8608()) {
            return;
        }

        int prev = blockState.method_11654(POWER);
        // Comparing against the stored value turns repeated neighbour updates at an unchanged
        // strength into a no-op, so the network is not torn down needlessly.
        if (prev != level.method_49804(blockPos)) {
            // Flag value 18 combines 2 (send to clients) and 16 (skip neighbour shape updates) and
            // lacks 1, so neighbours are not notified. The new state is written before removal so
            // that the re-add on the next tick reads the new strength.
            level.method_8652(blockPos, blockState.method_11657(POWER, level.method_49804(blockPos)), 18);
            removeBlood(level, blockPos, true);
        }
    }

    /**
     * Detaches this block's entity from the blood network immediately and, when asked, schedules a
     * tick one game tick ahead whose handler re-adds it. Does nothing if the entity at the
     * position is absent or is not a blood entity.
     */
    private void removeBlood(class_1937 level, class_2338 blockPos, boolean scheduleTick) {
        class_2586 be = level.method_8321(blockPos);
        if (be instanceof BloodBlockEntity bloodBlock) {
            PowerUtil.remove(level, blockPos, bloodBlock);

            if (scheduleTick) {
                level.method_64311(blockPos, this, 1, class_1953.field_9315);
            }

            return;
        }
    }

    /**
     * Scheduled-tick handler that completes the remove-then-add cycle begun by removeBlood,
     * re-registering the entity with the network while POWER already holds its new value.
     */
    @Override
    protected void method_9588(@NonNull class_2680 blockState, @NonNull class_3218 serverLevel, @NonNull class_2338 blockPos, @NonNull class_5819 randomSource) {
        class_2586 be = serverLevel.method_8321(blockPos);
        if (be instanceof BloodBlockEntity bloodBlock) {
            PowerUtil.handleAdded(serverLevel, blockPos, bloodBlock);
        }
    }

    /**
     * Blood connects only through the two faces on the pillar axis; for example, a block with axis
     * Y links above and below but not sideways.
     */
    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        return face.method_10166().equals(state.method_11654(AXIS));
    }

    @Override
    public Class<CutoffLimiterBlockEntity> getBlockEntityClass() {
        return CutoffLimiterBlockEntity.class;
    }

    @Override
    public class_2591<? extends CutoffLimiterBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.CUTOFF_LIMITER;
    }

    /**
     * Blood may pass at any strength below 15; at 15 the entity's multiplier is also 0, so passage
     * is refused outright.
     */
    @Override
    public boolean canPassThrough(class_1937 level, class_2338 pos, class_2680 state, class_2350 from) {
        return state.method_11654(POWER) < 15;
    }
}
