// Stand-in for Minecraft's Waterloggable (host program, not rebuilt): a block that can hold water, filled and drained by a bucket.
package net.minecraft;

import java.util.Optional;

public interface class_3737 {
    /** Only water fills it. */
    default boolean method_10310(class_1309 entity, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return fluid == class_3612.field_15910;
    }

    /** Water fills a block that holds none yet; only the server changes the state and schedules the flow. */
    default boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        if (state.method_11654(class_2741.field_12508) || fluidState.method_15772() != class_3612.field_15910) return false;
        if (!world.method_8608()) {
            world.method_8652(pos, state.method_11657(class_2741.field_12508, true), 3);
            world.method_64312(pos, fluidState.method_15772(), fluidState.method_15772().method_15789(world));
        }
        return true;
    }

    /** A waterlogged block gives a water bucket and loses its water; one that can no longer stand breaks. */
    default class_1799 method_9700(class_1309 entity, class_1936 world, class_2338 pos, class_2680 state) {
        if (!state.method_11654(class_2741.field_12508)) return class_1799.field_8037;
        world.method_8652(pos, state.method_11657(class_2741.field_12508, false), 3);
        if (!state.method_26184(world, pos)) world.method_22352(pos, true);
        return new class_1799(class_1802.field_8705);
    }

    /**
     * Empty here, as water has no fill sound; Minecraft's water gives the bucket fill sound.
     */
    default Optional<class_3414> method_32351() {
        return class_3612.field_15910.method_32359();
    }
}
