/*
 * Draws the hydraulic piston on the client. Extraction turns the entity's interpolated percent
 * times its push distance into a distance in blocks on the render state. The render pass rotates
 * the pose so local +Y follows FACING, draws the head model at that distance, and submits a custom
 * geometry pass in which the state itself emits a square rod reaching back to the body.
 */
package dev.rbn.dismember.content.power.machines.hydraulic_piston;

import dev.rbn.dismember.client.index.AllModelChunks;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_2350;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Vector3f;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class HydraulicPistonRenderer implements class_827<HydraulicPistonBlockEntity, HydraulicPistonRenderer.HydraulicPistonState> {
    public HydraulicPistonRenderer(class_5614.class_5615 context) {
    }

    @Override
    public HydraulicPistonState method_74335() {
        return new HydraulicPistonState();
    }

    @Override
    public void method_74331(HydraulicPistonBlockEntity blockEntity, HydraulicPistonState blockEntityRenderState, float tickDelta, @NonNull class_243 cameraPos, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, tickDelta, cameraPos, crumblingOverlay);

        // Distance in blocks. Example: percent 0.5 with a distance of 4 gives a 2-block offset for
        // both head and rod.
        blockEntityRenderState.distance = blockEntity.getExtendPercent(tickDelta) * blockEntity.getExtendDistance();
    }

    @Override
    public void method_3569(HydraulicPistonState state, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        poseStack.method_22903();

        class_2350 direction = state.field_62674.method_11654(HydraulicPistonBlock.FACING);

        // Pitch comes from atan2 of the vector's y over its horizontal length, and yaw from atan2
        // of x over z. Both are applied about the block centre, followed by a fixed 90° turn about
        // X.
        class_243 vector = direction.method_62676();
        double horizontal = vector.method_37267();
        class_241 rot = new class_241(
            (float) class_3532.method_15349(vector.field_1351, horizontal), (float) class_3532.method_15349(vector.field_1352, vector.field_1350)
        );

        poseStack.method_49278(class_7833.field_40716.rotation(rot.field_1342), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40713.rotation(rot.field_1343), 0.5f, 0.5f, 0.5f);
        poseStack.method_49278(class_7833.field_40713.rotationDegrees(90), 0.5f, 0.5f, 0.5f);

        poseStack.method_22904(0.5, 0.5 + state.distance, 0.5);

        // The head model is drawn at double scale. The following scale of 0.5 cancels it, so the
        // rod is drawn at block scale.
        poseStack.method_22905(2f, 2f, 2f);

        AllModelChunks.HYDRAULIC_PISTON_HEAD.render(poseStack, submitNodeCollector, state.field_62676);

        poseStack.method_22905(0.5f, 0.5f, 0.5f);
        // Together with the earlier translate, this leaves a net offset of (0.3125, 0.625,
        // 0.3125). That centres the 0.375-wide rod on the block axis (0.3125 + 0.1875 = 0.5), and
        // the rod starts at the same height for any distance.
        poseStack.method_22904(-0.1875, 0.125 - state.distance, -0.1875);

        // The state is passed as the callback that writes the rod geometry, textured with
        // piston.png.
        submitNodeCollector.method_73483(poseStack, class_12249.method_75994(class_2960.method_60655("dismember", "textures/block/piston.png")), state);
        poseStack.method_22909();
    }

    public static class HydraulicPistonState extends class_11954 implements class_11659.class_11660 {
        /**
         * Rod length in blocks, set during extraction.
         */
        public float distance = 0f;

        /**
         * Emits four side faces of a 0.375 by 0.375 prism whose height is distance. No end caps
         * are drawn.
         */
        public void render(class_4587.@NonNull class_4665 pose, @NonNull class_4588 vertexConsumer) {
            quad(
                vertexConsumer,
                pose,
                new Vector3f(0f, 0f, 0f),
                new Vector3f(0f, distance, 0f),
                new Vector3f(0.375f, distance, 0f),
                new Vector3f(0.375f, 0f, 0f)
            );
            quad(
                vertexConsumer,
                pose,
                new Vector3f(0f, 0f, 0.375f),
                new Vector3f(0f, distance, 0.375f),
                new Vector3f(0.375f, distance, 0.375f),
                new Vector3f(0.375f, 0f, 0.375f)
            );
            quad(
                vertexConsumer,
                pose,
                new Vector3f(0f, 0f, 0f),
                new Vector3f(0f, distance, 0f),
                new Vector3f(0f, distance, 0.375f),
                new Vector3f(0f, 0f, 0.375f)
            );
            quad(
                vertexConsumer,
                pose,
                new Vector3f(0.375f, 0f, 0f),
                new Vector3f(0.375f, distance, 0f),
                new Vector3f(0.375f, distance, 0.375f),
                new Vector3f(0.375f, 0f, 0.375f)
            );
        }

        public void quad(class_4588 vertices, class_4587.class_4665 pose, Vector3f corner1, Vector3f corner2, Vector3f corner3, Vector3f corner4) {
            // V goes from distance / 0.25 at the y = 0 corners down to 0 at the top, for example 8
            // for a 2-block rod. The texture therefore advances 4 V units per block, while U runs
            // 0 to 1 across each face. Every vertex uses the state's light, the field_21444
            // overlay and a fixed +Z normal.
            vertices.method_56824(pose, corner1.x(), corner1.y(), corner1.z())
                .method_22915(1f, 1f, 1f, 1f)
                .method_22913(0f, distance / 0.25f)
                .method_22922(class_4608.field_21444)
                .method_60803(field_62676)
                .method_22914(0f, 0f, 1f);

            vertices.method_56824(pose, corner2.x(), corner2.y(), corner2.z())
                .method_22915(1f, 1f, 1f, 1f)
                .method_22913(0f, 0f)
                .method_22922(class_4608.field_21444)
                .method_60803(field_62676)
                .method_22914(0f, 0f, 1f);

            vertices.method_56824(pose, corner3.x(), corner3.y(), corner3.z())
                .method_22915(1f, 1f, 1f, 1f)
                .method_22913(1f, 0f)
                .method_22922(class_4608.field_21444)
                .method_60803(field_62676)
                .method_22914(0f, 0f, 1f);

            vertices.method_56824(pose, corner4.x(), corner4.y(), corner4.z())
                .method_22915(1f, 1f, 1f, 1f)
                .method_22913(1f, distance / 0.25f)
                .method_22922(class_4608.field_21444)
                .method_60803(field_62676)
                .method_22914(0f, 0f, 1f);
        }
    }
}
