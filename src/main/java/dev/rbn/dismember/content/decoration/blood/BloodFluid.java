/*
 * Defines blood as a flowing fluid with a source form and a flowing form that share all behaviour
 * here and differ only in level and in being a source. The fluid ties itself to the registered
 * still and flowing fluids, its block and its bucket, so conversion between fluid, block and item
 * goes through those registrations. Spread, timing and replacement rules are fixed values below.
 */
package dev.rbn.dismember.content.decoration.blood;

import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllFluids;
import dev.rbn.dismember.index.AllItems;

import java.util.Optional;

import net.minecraft.class_10774;
import net.minecraft.class_10776;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1928;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;
import net.minecraft.class_5819;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public abstract class BloodFluid extends class_3609 {
    @Override
    public @NonNull class_3611 method_15750() {
        return AllFluids.BLOOD_FLOWING;
    }

    @Override
    public @NonNull class_3611 method_15751() {
        return AllFluids.BLOOD;
    }

    @Override
    public @NonNull class_1792 method_15774() {
        return AllItems.BUCKET_OF_BLOOD.method_8389();
    }

    @Override
    public void method_15776(@NonNull class_1937 level, @NonNull class_2338 blockPos, class_3610 fluidState, @NonNull class_5819 randomSource) {
        // Non-source, non-falling blood plays two sounds on a 1 in 64 chance; source or falling
        // blood instead spawns a particle at a random point in the block on a 1 in 10 chance.
        if (!fluidState.method_15771() && !fluidState.method_11654(field_15902)) {
            if (randomSource.method_43048(64) == 0) {
                // Volume ranges from 0.75 to 1 and pitch from 0.5 to 1.5; the second sound's
                // volume stays below 0.1.
                level.method_8486(blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5, class_3417.field_14650, class_3419.field_15256, randomSource.method_43057() * 0.25F + 0.75F, randomSource.method_43057() + 0.5F, false);
                level.method_8486(blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5, class_3417.field_15021, class_3419.field_15256, randomSource.method_43057() * 0.1F, randomSource.method_43057() + 0.5F, false);
            }
        } else if (randomSource.method_43048(10) == 0) {
            level.method_8406(class_2398.field_11210, blockPos.method_10263() + randomSource.method_43058(), blockPos.method_10264() + randomSource.method_43058(), blockPos.method_10260() + randomSource.method_43058(), 0.0, 0.0, 0.0);
        }
    }

    @Override
    public @Nullable class_2394 method_15787() {
        // No drip particle is supplied.
        return null;
    }

    @Override
    protected boolean method_15737(@NonNull class_3218 serverLevel) {
        // Whether new sources can form is decided by a game rule read from the server level.
        return serverLevel.method_64395().method_76185(class_1928.field_40884);
    }

    @Override
    protected void method_15730(@NonNull class_1936 levelAccessor, @NonNull class_2338 blockPos, class_2680 blockState) {
        // Only blocks that have a block entity pass it on to the drop logic; others pass null.
        class_2586 blockEntity = blockState.method_31709() ? levelAccessor.method_8321(blockPos) : null;
        class_2248.method_9610(blockState, levelAccessor, blockPos, blockEntity);
    }

    @Override
    protected void method_67694(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1297 entity, class_10774 insideBlockEffectApplier) {
        // Every entity inside the fluid gets the same fixed effect through the applier.
        insideBlockEffectApplier.method_67638(class_10776.field_56645);
    }

    @Override
    public int method_15733(@NonNull class_4538 levelReader) {
        return 4;
    }

    @Override
    public @NonNull class_2680 method_15790(@NonNull class_3610 fluidState) {
        // The block's level property comes from the fluid state through method_15741, so each
        // fluid level maps to its own block state.
        return AllBlocks.BLOOD.get().method_9564().method_11657(class_2404.field_11278, method_15741(fluidState));
    }

    @Override
    public boolean method_15780(@NonNull class_3611 fluid) {
        // Both forms count as the same fluid, so source and flowing blood are not treated as
        // foreign to each other.
        return fluid == AllFluids.BLOOD || fluid == AllFluids.BLOOD_FLOWING;
    }

    @Override
    public int method_15739(@NonNull class_4538 levelReader) {
        // Each block of horizontal spread lowers the level by 1, so from a source at 8 flowing
        // blood reaches levels down to 1, seven blocks out.
        return 1;
    }

    @Override
    public int method_15789(@NonNull class_4538 levelReader) {
        // Blood updates every 10 game ticks.
        return 10;
    }

    @Override
    public boolean method_15777(@NonNull class_3610 fluidState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3611 fluid, @NonNull class_2350 direction) {
        // Another fluid may replace blood only when the direction is field_11033 and that fluid is
        // not in tag field_15517.
        return direction == class_2350.field_11033 && !fluid.method_15791(class_3486.field_15517);
    }

    @Override
    protected float method_15784() {
        // Resistance of 100 against explosions.
        return 100.0f;
    }

    @Override
    public @NonNull Optional<class_3414> method_32359() {
        return Optional.of(class_3417.field_15202);
    }

    public static class Flowing extends BloodFluid {
        @Override
        protected void method_15775(class_2689.@NonNull class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Only the flowing form adds the level property on top of the inherited ones; the
            // source form has none and reports a fixed 8.
            builder.method_11667(field_15900);
        }

        @Override
        public int method_15779(class_3610 fluidState) {
            return fluidState.method_11654(field_15900);
        }

        @Override
        public boolean method_15793(@NonNull class_3610 fluidState) {
            return false;
        }
    }

    public static class Source extends BloodFluid {
        @Override
        public int method_15779(@NonNull class_3610 fluidState) {
            return 8;
        }

        @Override
        public boolean method_15793(@NonNull class_3610 fluidState) {
            return true;
        }
    }
}
