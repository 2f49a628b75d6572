/*
 * Adds three placed features, through Fabric's BiomeModifications, to every biome carrying one
 * biome tag. The keys only name features in the dismember namespace, and the definitions are
 * looked up by those ids, so each must exist in loaded data.
 */
package dev.rbn.dismember.index;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6908;
import net.minecraft.class_7924;

public class AllPlacedFeatures {
    public static final class_5321<class_6796> BLOODSHOT_MIDDLE_KEY = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("dismember", "bloodshot_middle"));
    public static final class_5321<class_6796> BLOODSHOT_SMALL_KEY = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("dismember", "bloodshot_small"));
    public static final class_5321<class_6796> MARBLE = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("dismember", "ore_marble"));

    public static void register() {
        // Both bloodshot features share one generation step; marble is added at a different step.
        BiomeModifications.addFeature(
                BiomeSelectors.tag(class_6908.field_37393),
                class_2893.class_2895.field_13176,
                BLOODSHOT_MIDDLE_KEY
        );

        BiomeModifications.addFeature(
                BiomeSelectors.tag(class_6908.field_37393),
                class_2893.class_2895.field_13176,
                BLOODSHOT_SMALL_KEY
        );

        BiomeModifications.addFeature(
                BiomeSelectors.tag(class_6908.field_37393),
                class_2893.class_2895.field_13177,
                MARBLE
        );
    }
}
