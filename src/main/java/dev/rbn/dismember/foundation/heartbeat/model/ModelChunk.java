/*
 * Draws a model picked by location. render builds a new class_1802.field_8831 stack, sets its
 * class_9334.field_54199 component to the stored location, resolves a copy into a fresh
 * class_10444 state and submits that state to the collector. The short overload takes the resolver
 * and level from class_310.method_1551().
 */
package dev.rbn.dismember.foundation.heartbeat.model;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_638;
import net.minecraft.class_811;
import net.minecraft.class_9334;

public record ModelChunk(class_2960 modelLocation) {

    public ModelChunk(class_2960 modelLocation) {
        // Adds a custom/ prefix to the path and keeps the namespace, so foo:gear is stored as
        // foo:custom/gear.
        this.modelLocation = class_2960.method_60655(modelLocation.method_12836(), "custom/" + modelLocation.method_12832());
    }

    public void render(class_4587 stack, class_11659 collector, int light) {
        render(class_310.method_1551().method_65386(), class_310.method_1551().field_1687, stack, collector, light, class_4608.field_21444, 0);
    }

    public void render(class_10442 resolver, class_638 level, class_4587 poseStack, class_11659 collector, int light, int overlay, int outline) {
        class_1799 stack = class_1802.field_8831.method_7854();
        stack.method_57379(class_9334.field_54199, modelLocation());
        class_10444 state = new class_10444();
        // Resolves with display context class_811.field_4319, a null fourth argument and seed 0.
        resolver.method_65598(state, stack.method_7972(), class_811.field_4319, level, null, 0);
        state.method_65604(poseStack, collector, light, overlay, outline);
    }

}
