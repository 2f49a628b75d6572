/*
 * Acts as an on/off redstone valve for blood in a pillar-shaped block: any received signal closes
 * it and no signal opens it. The POWERED property records whether a signal is present, the block
 * entity turns it into a multiplier of 0 or 1, and passage is refused while the valve is powered.
 * On a server-side change in signal, the state is updated and the entity leaves the blood network
 * immediately. It rejoins on a tick scheduled one game tick later, so flow is recomputed with the
 * new setting.
 */
package dev.rbn.dismember.content.power.cutoff_valve;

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
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CutoffValveBlock extends PillarBloodBlock implements IBE<CutoffValveBlockEntity> {
    public static final class_2746 POWERED = class_2741.field_12484;

    public CutoffValveBlock(class_4970.class_2251 properties) {
        super(properties);
        // Starts open (unpowered) when created without placement context.
        method_9590(method_9564().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
        super.method_9515(builder);
    }

    /**
     * Placement checks for any redstone signal at the target position, so a valve placed next to a
     * live source begins closed.
     */
    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 context) {
        return Objects.requireNonNull(super.method_9605(context)).method_11657(POWERED, context.method_8045().method_49803(context.method_8037()));
    }

    @Override
    protected void method_9612(@NonNull class_2680 blockState, class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2248 block, @Nullable class_9904 orientation, boolean isMoving) {
        // Server only; clients get the new state through the block update.
        if (level.method_8608()) {
            return;
        }

        boolean prev = blockState.method_11654(POWERED);
        // Only a real change in whether a signal is present rebuilds the network.
        if (prev != level.method_49803(blockPos)) {
            // Cycling instead of setting is enough because this branch runs only when the stored
            // flag differs from the received one: stored false with a signal present becomes true.
            // Flags 18 update clients without notifying neighbours, and the state is written
            // before removal so the later re-add reads it.
            level.method_8652(blockPos, blockState.method_28493(POWERED), 18);
            removeBlood(level, blockPos, true);
        }
    }

    /**
     * Pulls the entity out of the blood network and schedules the tick that puts it back; nothing
     * happens when no blood entity is present.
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
     * Tick scheduled by removeBlood, re-adding the entity to the network now that POWERED holds
     * its new value.
     */
    @Override
    protected void method_9588(@NonNull class_2680 blockState, @NonNull class_3218 serverLevel, @NonNull class_2338 blockPos, @NonNull class_5819 randomSource) {
        class_2586 be = serverLevel.method_8321(blockPos);
        if (be instanceof BloodBlockEntity bloodBlock) {
            PowerUtil.handleAdded(serverLevel, blockPos, bloodBlock);
        }
    }

    /**
     * Connects only through the two faces along the pillar axis.
     */
    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        return face.method_10166().equals(state.method_11654(AXIS));
    }

    @Override
    public Class<CutoffValveBlockEntity> getBlockEntityClass() {
        return CutoffValveBlockEntity.class;
    }

    @Override
    public class_2591<? extends CutoffValveBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.CUTOFF_VALVE;
    }

    /**
     * Closed while powered, matching the entity's multiplier of 0.
     */
    @Override
    public boolean canPassThrough(class_1937 level, class_2338 pos, class_2680 state, class_2350 from) {
        return !state.method_11654(POWERED);
    }
}
