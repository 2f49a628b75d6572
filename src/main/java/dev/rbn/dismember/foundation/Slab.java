/*
 * Builds and queries a map from input blocks to class_2482 blocks by scanning every recipe holder
 * in a class_1863. hasSlabVariant and slabVariant only read this map, so for a block without an
 * entry they return false and null.
 */
package dev.rbn.dismember.foundation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2248;
import net.minecraft.class_2482;
import net.minecraft.class_6880;
import net.minecraft.class_8786;

import org.jspecify.annotations.Nullable;

public class Slab {
    private final Map<class_2248, class_2248> slabVariants = new HashMap<>();

    public boolean hasSlabVariant(class_2248 block) {
        return this.slabVariants.containsKey(block);
    }

    public @Nullable class_2248 slabVariant(class_2248 block) {
        return this.slabVariants.get(block);
    }

    public void buildSlabMap(class_1863 recipeManager) {
        // Each build starts from an empty map, so entries left by an earlier recipe set do not
        // survive.
        slabVariants.clear();

        for (class_8786<?> holder : recipeManager.method_8126()) {
            class_1860<?> recipe = holder.comp_1933();

            class_1799 result = class_1799.field_8037;

            // A recipe is skipped unless the checked result stack holds a class_1747 whose block
            // is a class_2482.
            if (!(result.method_7909() instanceof class_1747 resultItem)) continue;

            class_2248 resultBlock = resultItem.method_7711();
            if (!(resultBlock instanceof class_2482)) continue;

            for (class_1856 ingredient : recipe.method_61671().method_64675()) {
                // Every class_1747 entry of every ingredient maps to the result block. putIfAbsent
                // keeps the first recipe seen for each input, so later recipes never overwrite it.
                for (class_6880<class_1792> entry : ingredient.field_9019) {
                    if (!(entry.comp_349() instanceof class_1747 inputItem)) continue;

                    class_2248 inputBlock = inputItem.method_7711();

                    slabVariants.putIfAbsent(inputBlock, resultBlock);
                }
            }
        }
    }
}
