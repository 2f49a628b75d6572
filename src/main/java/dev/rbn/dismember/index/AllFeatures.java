/*
 * Registers the single world-generation feature, bloodshot, built with its config codec. Calling
 * the empty register() runs the registration.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.world.BloodshotFeature;
import dev.rbn.dismember.content.world.BloodshotFeatureConfig;

import net.minecraft.class_2378;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_7923;

public class AllFeatures {
    /**
     * The name carries its own namespace, because the helper passes it as a full string id.
     */
    public static final class_3031<BloodshotFeatureConfig> BLOODSHOT = register(
            "dismember:bloodshot",
            new BloodshotFeature(BloodshotFeatureConfig.CODEC)
    );

    /**
     * This registry call takes a string id rather than a namespace and path, so the caller must
     * include "dismember:".
     */
    private static <C extends class_3037, F extends class_3031<C>> F register(String name, F feature) {
        return class_2378.method_10226(class_7923.field_41144, name, feature);
    }

    public static void register() {
    }
}
