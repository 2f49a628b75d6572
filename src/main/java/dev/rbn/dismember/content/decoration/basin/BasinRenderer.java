/*
 * Draws the items held in a basin as a ring of small item models. The renderer creates a
 * BasinState, fills it on each extraction with the basin's inventory list, then walks that list to
 * place each non-empty stack around the basin's centre, each one slightly higher than the last.
 */
package dev.rbn.dismember.content.decoration.basin;

import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class BasinRenderer implements class_827<BasinBlockEntity, BasinRenderer.BasinState> {
    public BasinRenderer(class_5614.class_5615 context) {

    }

    public static class BasinState extends class_11954 {
        /**
         * Starts empty and is replaced by the basin's inventory list on every extraction.
         */
        public class_2371<class_1799> stacks = class_2371.method_10211();
    }

    @Override
    public BasinState method_74335() {
        return new BasinState();
    }

    @Override
    public void method_74331(BasinBlockEntity blockEntity, BasinState blockEntityRenderState, float partialTick, @NonNull class_243 cameraPosition, class_11683.@Nullable class_11792 breakProgress) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, cameraPosition, breakProgress);
        blockEntityRenderState.stacks = blockEntity.getInventory();
    }

    @Override
    public void method_3569(BasinState state, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        if (state.stacks.isEmpty()) return;
        float radius = 0.22f;
        int count = state.stacks.size();

        float yoffset = 0;
        for (int i = 0; i < count; i++) {
            class_1799 stack = state.stacks.get(i);
            if (stack.method_7960()) continue;

            // Slots are spaced by index over the whole list, so empty slots leave gaps: with 4
            // slots, slot 2 sits at angle pi, giving x = -0.22 and z = 0.
            float angle = (float) i / count * 6.2831855F;
            float x = class_3532.method_15362(angle) * radius;
            float z = class_3532.method_15374(angle) * radius;


            poseStack.method_22903();
            // Moves to the block centre at height 0.35 before the ring offset, then turns the item
            // 90 degrees about a fixed axis and scales it to 0.45.
            poseStack.method_22904(.5, 0.35f, .5);
            poseStack.method_46416(x, yoffset, z);
            poseStack.method_22907(class_7833.field_40713.rotationDegrees(90));
            poseStack.method_22905(.45f, .45f, .45f);
            renderItemstack(stack, poseStack, submitNodeCollector, state.field_62676);
            // Only drawn stacks raise the next one, by 0.025 each, so the third drawn stack sits
            // 0.05 above the first.
            yoffset += .025f;
            poseStack.method_22909();
        }
    }

    public void renderItemstack(class_1799 stack, class_4587 poseStack, class_11659 collector, int light) {
        poseStack.method_22903();
        var state = new class_10444();

        // The item state is rebuilt from a copy of the stack on every draw, using the client's
        // level and a seed of 0.
        class_310.method_1551().method_65386().method_65598(state, stack.method_7972(), class_811.field_4319, class_310.method_1551().field_1687, null, 0);
        state.method_65604(poseStack, collector, light, class_4608.field_21444, 0);

        poseStack.method_22909();
    }

}
