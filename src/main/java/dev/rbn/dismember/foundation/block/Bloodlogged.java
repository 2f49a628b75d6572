/*
 * Default methods that let a block hold blood through the BLOODLOGGED boolean property.
 * method_10310 accepts only AllFluids.BLOOD, method_10311 sets the property, and method_9700
 * clears it and returns a bucket of blood. Implementing blocks need BLOODLOGGED among their state
 * properties, because these methods read and set it.
 */
package dev.rbn.dismember.foundation.block;

import dev.rbn.dismember.index.AllFluids;
import dev.rbn.dismember.index.AllItems;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_3414;
import net.minecraft.class_3610;
import net.minecraft.class_3611;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public interface Bloodlogged {
    class_2746 BLOODLOGGED = class_2746.method_11825("bloodlogged");

    default boolean method_10310(@Nullable class_1309 livingEntity, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @NonNull class_3611 fluid) {
        return fluid == AllFluids.BLOOD;
    }

    default boolean method_10311(@NonNull class_1936 levelAccessor, @NonNull class_2338 blockPos, class_2680 blockState, @NonNull class_3610 fluidState) {
        // Refuses when the state is already bloodlogged or when the fluid is anything other than
        // blood.
        if (blockState.method_11654(BLOODLOGGED) || fluidState.method_15772() != AllFluids.BLOOD) return false;

        // The world is changed only when method_8608 is false, yet true is returned on both sides
        // once the checks above pass.
        if (!levelAccessor.method_8608()) {
            levelAccessor.method_8652(blockPos, blockState.method_11657(BLOODLOGGED, true), 3);
            levelAccessor.method_64312(blockPos, fluidState.method_15772(), fluidState.method_15772().method_15789(levelAccessor));
        }

        return true;
    }

    default @NonNull class_1799 method_9700(@Nullable class_1309 livingEntity, @NonNull class_1936 levelAccessor, @NonNull class_2338 blockPos, class_2680 blockState) {
        if (blockState.method_11654(BLOODLOGGED)) {
            levelAccessor.method_8652(blockPos, blockState.method_11657(BLOODLOGGED, false), 3);

            // After the property is cleared, method_22352 runs at this position when method_26184
            // is false for the original state.
            if (!blockState.method_26184(levelAccessor, blockPos))
                levelAccessor.method_22352(blockPos, true);

            // A state without the property set falls through and gets class_1799.field_8037
            // instead of this stack.
            return new class_1799(AllItems.BUCKET_OF_BLOOD.method_8389());
        }

        return class_1799.field_8037;
    }

    default @NonNull Optional<class_3414> method_32351() { return AllFluids.BLOOD.method_32359(); }
}
