/*
 * Draws the moving dial of the pressure gauge. During extraction, the block entity's clamped
 * pressure ratio is copied into a per-frame render state. The render step then rotates the pose to
 * match the block's FACING, slides the dial outward in proportion to that ratio and draws the dial
 * model chunk.
 */
package dev.rbn.dismember.content.power.gauge;

import dev.rbn.dismember.client.index.AllModelChunks;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_2350;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PressureGaugeRenderer implements class_827<PressureGaugeBlockEntity, PressureGaugeRenderer.PressureGaugeState> {
    public PressureGaugeRenderer(class_5614.class_5615 context) {
    }

    @Override
    public PressureGaugeState method_74335() {
        return new PressureGaugeState();
    }

    @Override
    public void method_74331(PressureGaugeBlockEntity blockEntity, PressureGaugeState blockEntityRenderState, float partialTick, class_243 cameraPosition, class_11683.@Nullable class_11792 crumblingOverlay) {
        // The default extraction fills the base state, including the block state that the render
        // step reads FACING from, before the ratio is added.
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, cameraPosition, crumblingOverlay);
        blockEntityRenderState.pressurePercent = blockEntity.getPressurePercent();
    }

    @Override
    public void method_3569(PressureGaugeState state, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        // The push here and the matching pop at the end keep these transforms from leaking into
        // later draws.
        poseStack.method_22903();

        class_2350 direction = state.field_62674.method_11654(PressureGaugeBlock.FACING);
        class_243 vector = direction.method_62676();

        double horizontal = vector.method_37267();

        // Pitch is the atan2 of the vertical component over the horizontal length, and yaw is the
        // atan2 of x over z. Facing up gives the vector (0,1,0), a pitch of π/2 and a yaw of 0.
        class_241 rot = new class_241(
                (float) (class_3532.method_15349(vector.field_1351, horizontal)),
                (float) (class_3532.method_15349(vector.field_1352, vector.field_1350))
        );

        // All three rotations pivot on the block centre (0.5, 0.5, 0.5); the third adds a fixed
        // 90-degree turn about the same axis as the yaw rotation.
        poseStack.method_49278(class_7833.field_40716.rotation(rot.field_1342), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40713.rotation(rot.field_1343), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40713.rotationDegrees(90f), 0.5f, 0.5f, 0.5f);

        // The dial travels at most 0.32 blocks along its local z axis, so a ratio of 0.5 moves it
        // 0.16. A NaN ratio stays NaN through Math.clamp, so it is reset to 0 to keep the pose
        // finite.
        float up = 0.32f * Math.clamp(state.pressurePercent, 0, 1);
        if(Float.isNaN(up)) up = 0f;
        poseStack.method_22904(0.5, 0.5, 0.5 + up);

        AllModelChunks.PRESSURE_GAUGE_DIAL.render(poseStack, submitNodeCollector, state.field_62676);

        poseStack.method_22909();
    }

    /**
     * Per-frame snapshot; pressurePercent defaults to 0, which leaves the dial at rest until
     * extraction sets it.
     */
    public static class PressureGaugeState extends class_11954 {
        public float pressurePercent = 0.0f;
    }
}
