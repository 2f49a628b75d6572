package dev.rbn.dismember.content.world;

import com.mojang.serialization.Codec;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5542;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

import org.jspecify.annotations.NonNull;

/**
 * An ore-like vein: a random walk of up to size blocks from the origin, each one a step in a
 * random direction from the last.
 */
public class BloodshotFeature extends class_3031<BloodshotFeatureConfig> {

    public BloodshotFeature(Codec<BloodshotFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(@NonNull class_5821<BloodshotFeatureConfig> context) {
        class_5281 world = context.method_33652();
        class_5819 random = context.method_33654();
        BloodshotFeatureConfig config = context.method_33656();
        class_2338 pos = context.method_33655();

        // True if any step placed a block.
        boolean placed = false;
        // A step is taken even when nothing is placed, so the walk crosses non-target blocks. A
        // size of 0 places nothing and returns false.
        for (int i = 0; i < config.size(); i++) {
            placed |= place(world, random, config, pos);
            // The walk may revisit or backtrack. Changing the order of random calls changes the
            // veins a given seed produces.
            pos = pos.method_10093(class_2350.values()[random.method_43048(6)]);
        }
        return placed;
    }

    /**
     * The first target that matches wins. A block touching air is skipped with the config's
     * chance; a placed block then tries to grow one cluster on a random side, facing out.
     */
    private static boolean place(class_5281 world, class_5819 random, BloodshotFeatureConfig config, class_2338 pos) {
        class_2680 current = world.method_8320(pos);
        for (BloodshotFeatureConfig.Target target : config.targets()) {
            if (!target.target.method_16768(current, random)) continue;

            // The air check is made only for a matching block, and the chance is drawn only when
            // that block is exposed.
            if (isExposedToAir(world, pos) && random.method_43057() < config.discardOnAirChance()) return false;
            // Flag 2 sends the change to clients without a neighbour update.
            world.method_8652(pos, target.state, 2);

            class_2350 side = class_2350.values()[random.method_43048(6)];
            class_2338 clusterPos = pos.method_10093(side);
            if (target.clusterTarget.method_16768(world.method_8320(clusterPos), random)) {
                // Cluster states of this block class are turned to face the side, away from the
                // placed block; others are placed as given.
                class_2680 cluster = target.clusterState.method_26204() instanceof class_5542
                        ? target.clusterState.method_11657(class_2741.field_12525, side)
                        : target.clusterState;
                world.method_8652(clusterPos, cluster, 2);
            }
            // True even when no cluster was placed.
            return true;
        }
        return false;
    }

    /**
     * All six neighbours count, above and below included.
     */
    private static boolean isExposedToAir(class_5281 world, class_2338 pos) {
        for (class_2350 side : class_2350.values()) {
            if (world.method_8320(pos.method_10093(side)).method_26215()) return true;
        }
        return false;
    }
}
