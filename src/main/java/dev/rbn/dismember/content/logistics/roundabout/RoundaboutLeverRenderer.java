/*
 * Draws the lever's needle. Render-state extraction copies the block entity's interpolated angle
 * into State. Submission then orients the pose from the block's FACING, spins it by that angle and
 * offsets the needle to the plate's face. The model is drawn with the light value stored in the
 * base state.
 */
package dev.rbn.dismember.content.logistics.roundabout;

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

public class RoundaboutLeverRenderer implements class_827<RoundaboutLeverBlockEntity, RoundaboutLeverRenderer.State> {

    public RoundaboutLeverRenderer(class_5614.class_5615 context) {
    }

    @Override
    public State method_74335() {
        return new State();
    }

    @Override
    public void method_74331(RoundaboutLeverBlockEntity blockEntity, State state, float partialTicks, @NonNull class_243 cameraPosition, class_11683.@Nullable class_11792 breakProgress) {
        class_827.super.method_74331(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        // The super call runs first so the inherited fields, including the block state and light
        // read later, are filled before the angle is added.
        state.rotation = blockEntity.getRotation(partialTicks);
    }

    @Override
    public void method_3569(State state, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        poseStack.method_22903();

        class_2350 facing = state.field_62674.method_11654(RoundaboutLeverBlock.FACING);
        class_243 axis = facing.method_62676();
        // xz is the horizontal length of the unit facing vector. Pitch is atan2(y, xz) and yaw is
        // atan2(x, z), both in radians. UP (0,1,0) gives pitch π/2 and yaw 0. EAST (1,0,0) gives
        // pitch 0 and yaw π/2. SOUTH gives 0 for both.
        double xz = axis.method_37267();
        class_241 rot = new class_241(
                (float)(class_3532.method_15349(axis.field_1351, xz)),
                (float)(class_3532.method_15349(axis.field_1352, axis.field_1350))
        );
        // All three rotations pivot on the block centre, applied in this order: yaw, then pitch
        // (both radians), then the needle spin in degrees.
        poseStack.method_49278(class_7833.field_40716.rotation(rot.field_1342), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40713.rotation(rot.field_1343), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40718.rotationDegrees(state.rotation), 0.5f, 0.5f, 0.5f);
        // The offset applies in the rotated frame. It puts the model origin at the centre of one
        // face, 0.949 rather than 1 so it stays just inside the cell.
        poseStack.method_22904(0.5d, 0.5d, 0.949d);

        AllModelChunks.ROUNDABOUT_NEEDLE.render(poseStack, submitNodeCollector, state.field_62676);

        // Matches the push at the start so later renders see the pose stack unchanged.
        poseStack.method_22909();
    }

    /**
     * rotation is in degrees and is refilled from the block entity every frame.
     */
    public static class State extends class_11954 {
        public float rotation = 0f;
    }
}
