/*
 * Draws a plushie's model turned to match its facing and stretched by its current squish. Before
 * drawing, the renderer copies the interpolated squish, clamped to between 0 and 0.9, into a
 * PlushieState. It then rotates about the block centre, scales about the bottom centre so the base
 * stays on the floor, and draws the model that belongs to the plushie's block. The pose is pushed
 * before these transforms and popped at the end, so they do not leak into later rendering.
 */
package dev.rbn.dismember.content.decoration.plushie;

import dev.rbn.dismember.client.index.AllModelChunks;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12301;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Vector2f;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PlushieRenderer implements class_827<PlushieBlockEntity, PlushieRenderer.PlushieState> {
    public PlushieRenderer(class_5614.class_5615 context) {
    }

    @Override
    public PlushieState method_74335() {
        return new PlushieState();
    }

    @Override
    public void method_74331(PlushieBlockEntity blockEntity, PlushieState blockEntityRenderState, float partialTick, @NonNull class_243 vec3, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, vec3, crumblingOverlay);
        // The clamp keeps the squish below 0.9 even if a stored or interpolated value goes past
        // that range.
        blockEntityRenderState.squish = Math.clamp(blockEntity.getSquish(partialTick), 0, 0.9f);
    }

    @Override
    public void method_3569(PlushieState blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        poseStack.method_22903();
        class_2350 facing = blockEntityRenderState.field_62674.method_11654(PlushieBlock.FACING);
        // The angles come from the opposite of the facing direction. For a facing of north that
        // opposite points along positive z, so both angles are zero and the model is not turned.
        class_243 dir = facing.method_10153().method_62676();
        double horizontal = dir.method_37267();
        // Pitch is the angle between the vector and the horizontal plane, which is zero for every
        // horizontal facing. Yaw is the angle of the vector's x and z parts.
        Vector2f rotation = new Vector2f((float) class_3532.method_15349(dir.field_1351, horizontal), (float) class_3532.method_15349(dir.field_1352, dir.field_1350));
        poseStack.method_49278(class_7833.field_40716.rotation(rotation.y), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40713.rotation(rotation.x), 0.5f, 0.5f, 0.5f);
        // These two moves together leave the origin at the bottom centre of the block, so the
        // scale below stretches from the floor upward.
        poseStack.method_22904(0.5, 0.25, 0.5);
        poseStack.method_22904(0, -0.25, 0);

        // The sideways axes use the squish divided by 1.5, so the plushie widens less than its
        // height flattens.
        poseStack.method_22905(
                2f / (1f - class_12301.field_64283.apply(blockEntityRenderState.squish / 1.5f)),
                2f * (1f - class_12301.field_64283.apply(blockEntityRenderState.squish)),
                2f / (1f - class_12301.field_64283.apply(blockEntityRenderState.squish / 1.5f))
        );
        // Applied after scaling, so this offset is stretched by the same factors as the model.
        poseStack.method_22904(0, 0.25, 0);
        // The model is chosen by the block itself, and any other plushie block draws nothing while
        // the push and pop stay balanced.
        if (blockEntityRenderState.field_62674.method_26204().equals(AllBlocks.NITRON_PLUSHIE.getBlock()))
            AllModelChunks.NITRON_PLUSHIE.render(poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
        if (blockEntityRenderState.field_62674.method_26204().equals(AllBlocks.MELONY_PLUSHIE.getBlock()))
            AllModelChunks.MELONY_PLUSHIE.render(poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
        poseStack.method_22909();
    }

    /**
     * Per-frame render data, with squish set from the block entity just before each render.
     */
    public static class PlushieState extends class_11954 {
        float squish = 0;
    }
}
