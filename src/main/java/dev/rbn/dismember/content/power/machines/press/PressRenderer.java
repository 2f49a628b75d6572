/*
 * Draws the press head model. method_74331 eases the behaviour's head offset for the partial tick
 * with class_12301.field_64286, scales it by the mode's headOffset and stores the negated value in
 * a PressState. method_3569 then draws AllModelChunks.PRESS shifted by that offset. The PressState
 * from method_74335 is what carries the offset from the first step to the drawing step.
 */
package dev.rbn.dismember.content.power.machines.press;

import dev.rbn.dismember.client.index.AllModelChunks;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12301;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PressRenderer implements class_827<PressBlockEntity, PressRenderer.PressState> {
    public PressRenderer(class_5614.class_5615 context) {
    }

    @Override
    public PressRenderer.PressState method_74335() {
        return new PressState();
    }

    @Override
    public void method_74331(PressBlockEntity blockEntity, PressRenderer.PressState blockEntityRenderState, float partialTick, @NonNull class_243 vec3, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, vec3, crumblingOverlay);
        // Negated, so a larger head offset lowers the model. For example, an eased value of 0.5
        // with a headOffset of 1 stores -0.5.
        blockEntityRenderState.offset = -(class_12301.field_64286.apply(blockEntity.getBehaviour().getHeadOffset(partialTick)) * blockEntity.getBehaviour().mode.headOffset);
    }

    @Override
    public void method_3569(PressRenderer.PressState blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        // The push and the pop around the draw keep the scale and translation from reaching later
        // renders.
        poseStack.method_22903();
        poseStack.method_22905(2f, 2f, 2f);
        // The translation comes after a scale of 2, so 0.25 moves half a block, and halving the
        // offset makes the model move by exactly offset blocks.
        poseStack.method_22904(0.25f, 0.25 + blockEntityRenderState.offset/2f, 0.25f);
        AllModelChunks.PRESS.render(poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
        poseStack.method_22909();
    }

    public static class PressState extends class_11954 {
        /**
         * Starts at 0 and is overwritten on every extract step.
         */
        public float offset = 0f;
    }
}
