/*
 * Defines the hydraulic piston block, which has a FACING direction and an EXTENDED flag and whose
 * stroke is run by its HydraulicPistonBlockEntity. Neighbour updates copy the power state into
 * EXTENDED, but only while the entity's stroke rests at 0 or 1. The entity's tick reads that flag
 * to decide which way the stroke moves. Using the block while it is fully retracted cycles the
 * push distance, and text() lists that distance for display on the client.
 */
package dev.rbn.dismember.content.power.machines.hydraulic_piston;

import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;

public class HydraulicPistonBlock extends BloodBlock implements IBE<HydraulicPistonBlockEntity> {
    /**
     * FACING chooses both the single side that reports a connection and the axis the block entity
     * pushes along.
     */
    public static final class_2754<class_2350> FACING = class_2754.method_11850("facing", class_2350.class);
    /**
     * EXTENDED is the requested direction of travel, not the stroke's position: true drives the
     * entity's extend percent toward 1 and false toward 0.
     */
    public static final class_2746 EXTENDED = class_2746.method_11825("extended");

    public HydraulicPistonBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state points along field_11036 with EXTENDED false.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11036).method_11657(EXTENDED, false));
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // Only the FACING side counts as connected, so the other five sides all return false.
        return face.equals(state.method_11654(FACING));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, EXTENDED);
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // A newly placed piston takes its FACING from the placement context. It starts with
        // EXTENDED false, so it stays retracted until a neighbour update finds it powered.
        return method_9564().method_11657(FACING, blockPlaceContext.method_8042())
            .method_11657(EXTENDED, false);
    }

    @Override
    public Class<HydraulicPistonBlockEntity> getBlockEntityClass() {
        return HydraulicPistonBlockEntity.class;
    }

    @Override
    public class_2591<? extends HydraulicPistonBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.HYDRAULIC_PISTON;
    }

    /**
     * Runs when a neighbour changes. The block entity is only readable when the reader is a full
     * level, so any other reader, or a missing entity, leaves the state unchanged.
     */
    protected @NonNull class_2680 method_9559(@NonNull class_2680 blockState, @NonNull class_4538 levelReader, @NonNull class_10225 scheduledTickAccess, @NonNull class_2338 blockPos, @NonNull class_2350 direction, @NonNull class_2338 neighborPos, @NonNull class_2680 neighborState, @NonNull class_5819 randomSource) {
        if (levelReader instanceof class_1937 realLevel) {
            class_2586 be = realLevel.method_8321(blockPos);
            if (be instanceof HydraulicPistonBlockEntity piston) {
                float progress = piston.getExtendPercent(1F);
                boolean fullyExtended = progress >= 1F;
                boolean fullyRetracted = progress <= 0F;

                // Mid-stroke, for example at progress 0.4, the state is kept as it is. A change in
                // power during travel is therefore not picked up by this update and needs a later
                // neighbour update once the stroke reaches an end.
                if (!fullyExtended && !fullyRetracted) return blockState;

                boolean prev = blockState.method_11654(EXTENDED);
                boolean powered = realLevel.method_49803(blockPos);
                // A sound plays only when the requested direction flips. Volume and pitch are each
                // 0.8 plus up to 0.2 of random spread.
                if (prev != powered) {
                    realLevel.method_8396(
                        null, blockPos, powered ? AllSounds.PISTON_OUT : AllSounds.PISTON_IN, class_3419.field_15245, 0.8f + realLevel.method_8409().method_43057() * 0.2f, 0.8f + realLevel.method_8409().method_43057() * 0.2f
                    );
                }
                // Example: at rest fully retracted with power now on, prev is false and powered is
                // true, so PISTON_OUT plays and EXTENDED becomes true.
                return blockState.method_11657(EXTENDED, powered);
            }

            return blockState;
        }
        return blockState;
    }

    @Override
    protected @NonNull class_1269 method_55766(@NonNull class_2680 blockState, class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_3965 blockHitResult) {
        if (level.method_8321(blockPos) instanceof HydraulicPistonBlockEntity hydraulicPistonBlockEntity) {
            float progress = hydraulicPistonBlockEntity.getExtendPercent(1F);
            boolean fullyRetracted = progress <= 0F;

            if (fullyRetracted) {
                // The length goes up by one, or down by one when method_5715 is true for the
                // player. Handling stops here with field_5812 rather than falling through to
                // super.
                hydraulicPistonBlockEntity.cycleLength(!player.method_5715());
                return class_1269.field_5812;
            }
        }
        return super.method_55766(blockState, level, blockPos, player, blockHitResult);
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        List<class_2561> text = new ArrayList<>();

        if (level.method_8321(result.method_17777()) instanceof HydraulicPistonBlockEntity hydraulicPistonBlockEntity) {
            text.add(class_2561.method_43471("view.dismember.information"));
            text.add(class_2561.method_43470("Push Distance:").method_27692(class_124.field_1080));
            text.add(class_2561.method_43470("  " + hydraulicPistonBlockEntity.getExtendDistance() + " blocks.").method_27692(class_124.field_1063));
        }

        return text;
    }
}
