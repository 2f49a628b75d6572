/*
 * Codec-backed configuration holding a list of Target entries, a size and a chance. Decoding
 * rejects a size outside 0 to 64 or a chance outside 0 to 1, both bounds inclusive, so a size of
 * 65 or a chance of 1.5 fails to decode. Each Target pairs a class_3825 with a class_2680 for the
 * main placement, and holds a second such pair for clusters.
 */
package dev.rbn.dismember.content.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2680;
import net.minecraft.class_3037;
import net.minecraft.class_3825;

public record BloodshotFeatureConfig(List<Target> targets, int size, float discardOnAirChance) implements class_3037 {

    public static final Codec<BloodshotFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.list(Target.CODEC).fieldOf("targets").forGetter(config -> config.targets),
            Codec.intRange(0, 64).fieldOf("size").forGetter(config -> config.size),
            Codec.floatRange(0.0f, 1.0f).fieldOf("discard_chance_on_air").forGetter(config -> config.discardOnAirChance)
    ).apply(instance, BloodshotFeatureConfig::new));

    public static class Target {
        public static final Codec<Target> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_3825.field_25012.fieldOf("target").forGetter(target -> target.target),
            class_2680.field_24734.fieldOf("state").forGetter(target -> target.state),
            class_3825.field_25012.fieldOf("cluster_target").forGetter(target -> target.clusterTarget),
            class_2680.field_24734.fieldOf("cluster_state").forGetter(target -> target.clusterState))
        .apply(instance, Target::new));

        public final class_3825 target;
        public final class_2680 state;

        public final class_3825 clusterTarget;
        public final class_2680 clusterState;

        /**
         * Package-private, so code outside this package can only obtain Targets by decoding them
         * through CODEC.
         */
        Target(class_3825 target, class_2680 state, class_3825 clusterTarget, class_2680 clusterState) {
            this.target = target;
            this.state = state;
            this.clusterTarget = clusterTarget;
            this.clusterState = clusterState;
        }
    }
}
