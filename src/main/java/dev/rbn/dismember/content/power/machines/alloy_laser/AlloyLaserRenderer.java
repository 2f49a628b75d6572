/*
 * Draws the alloy laser as a beam from the machine's centre to a point two blocks below.
 * Extraction copies the interpolated rotation and the rotationVelocity-based alpha into
 * AlloyLaserState. The submit step rotates the pose around the block centre and hands the state to
 * the collector as its geometry callback. The state's render method then emits two square tubes of
 * quads: an inner one, and a wider outer one at half opacity. Both tubes grow wider and more
 * opaque as alpha rises.
 */
package dev.rbn.dismember.content.power.machines.alloy_laser;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class AlloyLaserRenderer implements class_827<AlloyLaserBlockEntity, AlloyLaserRenderer.AlloyLaserState> {

    /**
     * Takes the renderer context but keeps nothing from it.
     */
    public AlloyLaserRenderer(class_5614.class_5615 context) {
    }

    @Override
    public AlloyLaserState method_74335() {
        return new AlloyLaserState();
    }

    @Override
    public void method_74331(AlloyLaserBlockEntity blockEntity, AlloyLaserState blockEntityRenderState, float partialTick, class_243 cameraPosition, class_11683.@Nullable class_11792 crumblingOverlay) {
        // The base state is filled first. Then rotation at partialTick and the alpha are copied,
        // so drawing never touches the block entity.
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, cameraPosition, crumblingOverlay);

        blockEntityRenderState.rotation = blockEntity.getRotation(partialTick);
        blockEntityRenderState.alpha = blockEntity.alpha();
    }

    @Override
    public void method_3569(AlloyLaserState blockEntityRenderState, class_4587 poseStack, class_11659 submitNodeCollector, class_12075 cameraRenderState) {
        // Push and pop keep the rotation from leaking into later renders; the pivot at 0.5, 0.5,
        // 0.5 turns the beam around the block centre.
        poseStack.method_22903();

        poseStack.method_49278(class_7833.field_40716.rotationDegrees(blockEntityRenderState.rotation), 0.5f, 0.5f, 0.5f);

        // The state itself serves as the custom geometry callback, and its render receives the
        // rotated pose.
        submitNodeCollector.method_73483(poseStack, class_12249.method_76003(), blockEntityRenderState);

        poseStack.method_22909();
    }

    /**
     * Snapshot passed from extraction to drawing: rotation is in degrees, and alpha runs from 0 to
     * 1.
     */
    static public class AlloyLaserState extends class_11954 implements class_11659.class_11660 {
        public float rotation = 0;
        public float alpha = 0;

        public void render(class_4587.@NonNull class_4665 pose, @NonNull class_4588 vc) {
            float perc = alpha;
            // The target is two blocks down, so end works out to (0.5, -1.9, 0.5) in local space,
            // 0.1 above the bottom of that block.
            class_2338 targetPos = field_62673.method_10074().method_10074();
            class_2338 self = field_62673;

            Matrix4f mat = pose.method_23761();
            Matrix3f normal = pose.method_23762();

            class_243 start = new class_243(0.5, 0.5, 0.5);

            class_243 end = new class_243(
                    targetPos.method_10263() - self.method_10263() + 0.5,
                    targetPos.method_10264() - self.method_10264() + 0.1,
                    targetPos.method_10260() - self.method_10260() + 0.5
            );

            class_243 dir = end.method_1020(start).method_1029();
            // up must not be parallel to dir, or the cross products below would collapse to zero.
            // For this straight-down beam, dir is (0,-1,0), so up is (1,0,0).
            class_243 up = Math.abs(dir.field_1351) > 0.9 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
            int sides = 4;

            // sideA and sideB form a unit basis perpendicular to the beam; for dir (0,-1,0) they
            // come out as (0,0,1) and (-1,0,0).
            class_243 sideA = dir.method_1036(up).method_1029();
            class_243 sideB = dir.method_1036(sideA).method_1029();

            // inner beam
            for (int i = 0; i < sides; i++) {
                // Four sides at 0, 90, 180 and 270 degrees give a square cross-section, and each
                // side becomes one long quad from start to end.
                double angle1 = 2 * Math.PI * i / sides;
                double angle2 = 2 * Math.PI * (i + 1) / sides;

                // The corner radius is 0.15 times alpha, so the beam narrows to nothing as
                // velocity falls to 0.
                class_243 offset1 = sideA.method_1021(Math.cos(angle1))
                        .method_1019(sideB.method_1021(Math.sin(angle1)))
                        .method_1021(0.15 * perc);

                class_243 offset2 = sideA.method_1021(Math.cos(angle2))
                        .method_1019(sideB.method_1021(Math.sin(angle2)))
                        .method_1021(0.15 * perc);

                class_243 s1 = start.method_1019(offset1);
                class_243 s2 = start.method_1019(offset2);
                class_243 e1 = end.method_1019(offset1);
                class_243 e2 = end.method_1019(offset2);

                // Vertices go s1, s2, e2, e1 so they walk the rectangle in order. UVs cover the
                // full 0 to 1 range, and every face uses the normal (0,1,0).
                quad(
                        vc, mat, normal,
                        (float)s1.field_1352, (float)s1.field_1351, (float)s1.field_1350, 0, 0,
                        (float)s2.field_1352, (float)s2.field_1351, (float)s2.field_1350, 1, 0,
                        (float)e2.field_1352, (float)e2.field_1351, (float)e2.field_1350, 1, 1,
                        (float)e1.field_1352, (float)e1.field_1351, (float)e1.field_1350, 0, 1,
                        0, 1, 0, perc
                );
            }

            // wider, fainter outer glow
            for (int i = 0; i < sides; i++) {
                double angle1 = 2 * Math.PI * i / sides;
                double angle2 = 2 * Math.PI * (i + 1) / sides;

                // A radius of 0.25 times alpha makes this tube wider than the inner one at any
                // alpha above 0.
                class_243 offset1 = sideA.method_1021(Math.cos(angle1))
                        .method_1019(sideB.method_1021(Math.sin(angle1)))
                        .method_1021(0.25 * perc);

                class_243 offset2 = sideA.method_1021(Math.cos(angle2))
                        .method_1019(sideB.method_1021(Math.sin(angle2)))
                        .method_1021(0.25 * perc);

                class_243 s1 = start.method_1019(offset1);
                class_243 s2 = start.method_1019(offset2);
                class_243 e1 = end.method_1019(offset1);
                class_243 e2 = end.method_1019(offset2);

                // Uses half of the inner beam's alpha.
                quad(
                        vc, mat, normal,
                        (float)s1.field_1352, (float)s1.field_1351, (float)s1.field_1350, 0, 0,
                        (float)s2.field_1352, (float)s2.field_1351, (float)s2.field_1350, 1, 0,
                        (float)e2.field_1352, (float)e2.field_1351, (float)e2.field_1350, 1, 1,
                        (float)e1.field_1352, (float)e1.field_1351, (float)e1.field_1350, 0, 1,
                        0, 1, 0, perc * 0.5f
                );
            }
        }

        private static void quad(
                class_4588 vc,
                Matrix4f pose,
                Matrix3f normalMatrix,
                float x1, float y1, float z1, float u1, float v1,
                float x2, float y2, float z2, float u2, float v2,
                float x3, float y3, float z3, float u3, float v3,
                float x4, float y4, float z4, float u4, float v4,
                float nx, float ny, float nz, float alpha
        ) {
            // Emits four vertices in the given order, all sharing the same normal and alpha.
            vertex(vc, pose, normalMatrix, x1, y1, z1, u1, v1, nx, ny, nz, alpha);
            vertex(vc, pose, normalMatrix, x2, y2, z2, u2, v2, nx, ny, nz, alpha);
            vertex(vc, pose, normalMatrix, x3, y3, z3, u3, v3, nx, ny, nz, alpha);
            vertex(vc, pose, normalMatrix, x4, y4, z4, u4, v4, nx, ny, nz, alpha);
        }

        private static void vertex(
                class_4588 vc,
                Matrix4f pose,
                Matrix3f normalMatrix,
                float x, float y, float z,
                float u, float v,
                float nx, float ny, float nz, float alpha
        ) {
            // Fixed colour with the caller's alpha, the default overlay and a constant light value
            // in place of world light, so the beam's look does not depend on its surroundings.
            vc.method_22918(pose, x, y, z)
                    .method_22915(0.7f, 0.4f, 1f, alpha)
                    .method_22913(u, v)
                    .method_22922(class_4608.field_21444)
                    .method_60803(15728880)
                    .method_22914(nx, ny, nz);
        }

    }
}
