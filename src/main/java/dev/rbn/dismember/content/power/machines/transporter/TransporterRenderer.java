/*
 * Draws a beam from a transporter block entity toward its target position as two nested open
 * triangular prisms. Before each frame the renderer copies the block entity's progress value and
 * target into a TransporterState, and the submit step hands that state to the node collector,
 * whose render method emits the quads. Progress drives both the prism radii and their alpha, so a
 * progress of zero gives a beam with no width and no opacity.
 */
package dev.rbn.dismember.content.power.machines.transporter;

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
import net.minecraft.class_827;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class TransporterRenderer implements class_827<TransporterBlockEntity, TransporterRenderer.TransporterState> {

    /**
     * The context argument is not kept, so all per-frame data lives in TransporterState.
     */
    public TransporterRenderer(class_5614.class_5615 context) {}

    @Override
    public TransporterState method_74335() {
        return new TransporterState();
    }

    /**
     * The inherited state extraction runs first, then progress is read for the given partialTick.
     */
    @Override
    public void method_74331(TransporterBlockEntity blockEntity, TransporterState blockEntityRenderState, float partialTick, class_243 pos, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, pos, crumblingOverlay);
        blockEntityRenderState.perc = blockEntity.getPerc(partialTick);
        blockEntityRenderState.targetPos = blockEntity.getTargetPos();
    }

    @Override
    public void method_3569(TransporterState blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        poseStack.method_22903();
        // The state itself is submitted as the drawable, since it implements the collector's
        // nested interface and its render method supplies the vertices.
        submitNodeCollector.method_73483(poseStack, class_12249.method_76003(), blockEntityRenderState);
        poseStack.method_22909();
    }

    public static class TransporterState extends class_11954 implements class_11659.class_11660 {
        public float perc = 0;
        /**
         * Starts at the non-null constant class_2338.field_10980, so a state that is never filled
         * still draws toward that position instead of stopping at the null check.
         */
        public class_2338 targetPos = class_2338.field_10980;

        public void render(class_4587.@NonNull class_4665 pose, @NonNull class_4588 vc) {
            Matrix4f mat = pose.method_23761();
            Matrix3f normal = pose.method_23762();
            if (targetPos == null) return;
            // All coordinates below are relative to this block's position, which is why it is
            // subtracted from the target.
            class_2338 self = this.field_62673;
            class_243 start = new class_243(0.5, 1.1, 0.5);
            // Start sits at (0.5, 1.1, 0.5) on this block, while end sits half a block above the
            // target's top centre: a target one block away along x at the same height gives end
            // (1.5, 1.5, 0.5).
            class_243 end = new class_243(
                    targetPos.method_10263() - self.method_10263() + 0.5,
                    targetPos.method_10264() - self.method_10264() + 1.5,
                    targetPos.method_10260() - self.method_10260() + 0.5
            );

            class_243 dir = end.method_1020(start).method_1029();
            // When the beam's y component exceeds 0.9 in magnitude, the reference axis switches
            // from (0,1,0) to (1,0,0), so it is never nearly parallel to a steep beam.
            class_243 up = Math.abs(dir.field_1351) > 0.9 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);

            class_243 side = dir.method_1036(up).method_1029().method_1021(0.05);
            start.method_1019(side); start.method_1020(side);
            end.method_1020(side); end.method_1019(side);

            // With three sides the angles are 0, 2π/3 and 4π/3, and the last nextAngle wraps to
            // 2π, closing the prism.
            int sides = 3;
            class_243 sideA = dir.method_1036(up).method_1029();
            class_243 sideB = dir.method_1036(sideA).method_1029();

            for (int i = 0; i < sides; i++) {
                double angle = 2 * Math.PI * i / sides;
                double nextAngle = 2 * Math.PI * (i + 1) / sides;

                // The inner radius is 0.25 × perc, so perc 0.5 puts each corner 0.125 blocks from
                // the axis. The same offset is applied at both ends, which keeps every face
                // straight.
                class_243 offset1 = sideA.method_1021(Math.cos(angle)).method_1019(sideB.method_1021(Math.sin(angle))).method_1021(0.25 * perc);
                class_243 offset2 = sideA.method_1021(Math.cos(nextAngle)).method_1019(sideB.method_1021(Math.sin(nextAngle))).method_1021(0.25 * perc);

                class_243 s1 = start.method_1019(offset1); class_243 s2 = start.method_1019(offset2);
                class_243 e1 = end.method_1019(offset1); class_243 e2 = end.method_1019(offset2);

                // Each face spans UV 0..1 with a fixed (0,1,0) normal whatever its orientation,
                // and its alpha equals perc.
                quad(vc, mat, normal,
                        (float)s1.field_1352, (float)s1.field_1351, (float)s1.field_1350, 0, 0,
                        (float)s2.field_1352, (float)s2.field_1351, (float)s2.field_1350, 1, 0,
                        (float)e2.field_1352, (float)e2.field_1351, (float)e2.field_1350, 1, 1,
                        (float)e1.field_1352, (float)e1.field_1351, (float)e1.field_1350, 0, 1,
                        0, 1, 0, perc);
            }

            // The outer prism has twice the radius and a quarter of the alpha: at perc 1 its
            // corners sit 0.5 blocks from the axis at alpha 0.25.
            for (int i = 0; i < sides; i++) {
                double angle = 2 * Math.PI * i / sides;
                double nextAngle = 2 * Math.PI * (i + 1) / sides;

                class_243 offset1 = sideA.method_1021(Math.cos(angle)).method_1019(sideB.method_1021(Math.sin(angle))).method_1021(0.5 * perc);
                class_243 offset2 = sideA.method_1021(Math.cos(nextAngle)).method_1019(sideB.method_1021(Math.sin(nextAngle))).method_1021(0.5 * perc);

                class_243 s1 = start.method_1019(offset1); class_243 s2 = start.method_1019(offset2);
                class_243 e1 = end.method_1019(offset1); class_243 e2 = end.method_1019(offset2);

                quad(vc, mat, normal,
                        (float)s1.field_1352, (float)s1.field_1351, (float)s1.field_1350, 0, 0,
                        (float)s2.field_1352, (float)s2.field_1351, (float)s2.field_1350, 1, 0,
                        (float)e2.field_1352, (float)e2.field_1351, (float)e2.field_1350, 1, 1,
                        (float)e1.field_1352, (float)e1.field_1351, (float)e1.field_1350, 0, 1,
                        0, 1, 0, perc * 0.25f);
            }
        }

        /**
         * Corners are emitted in the given order, which the callers arrange as start, next start,
         * next end, end. Normal and alpha are shared by all four.
         */
        private static void quad(class_4588 vc, Matrix4f pose, Matrix3f normalMatrix,
                                 float x1, float y1, float z1, float u1, float v1,
                                 float x2, float y2, float z2, float u2, float v2,
                                 float x3, float y3, float z3, float u3, float v3,
                                 float x4, float y4, float z4, float u4, float v4,
                                 float nx, float ny, float nz,
                                 float alpha) {
            vertex(vc, pose, normalMatrix, x1, y1, z1, u1, v1, nx, ny, nz, alpha);
            vertex(vc, pose, normalMatrix, x2, y2, z2, u2, v2, nx, ny, nz, alpha);
            vertex(vc, pose, normalMatrix, x3, y3, z3, u3, v3, nx, ny, nz, alpha);
            vertex(vc, pose, normalMatrix, x4, y4, z4, u4, v4, nx, ny, nz, alpha);
        }

        /**
         * Every vertex gets the same tint (1, 1, 0.4) and the same fixed overlay and light values,
         * so only alpha varies between calls.
         */
        private static void vertex(class_4588 vc, Matrix4f pose, Matrix3f normalMatrix,
                                   float x, float y, float z, float u, float v,
                                   float nx, float ny, float nz, float alpha) {
            vc.method_22918(pose, x, y, z)
                    .method_22915(1.0f, 1.0f, 0.4f, alpha)
                    .method_22913(u, v)
                    .method_22922(class_4608.field_21444)
                    .method_60803(0xF000F0)
                    .method_22914(nx, ny, nz);
        }
    }
}
