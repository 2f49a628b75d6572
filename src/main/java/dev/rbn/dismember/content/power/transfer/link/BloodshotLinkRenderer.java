/*
 * Draws the cables of a link block as sagging square tubes toward each connected position, plus a
 * link-point model at the block centre. Rendering runs in two phases: method_74331 copies the
 * block entity's CableData and position into a reusable BloodshotLinkState, then method_3569
 * submits that state as custom geometry and draws the point. The state's own render callback does
 * the cable geometry later, working in block-local space where the block's corner is the origin.
 * Until method_74331 has set origin, both the cables and the point are skipped.
 */
package dev.rbn.dismember.content.power.transfer.link;

import dev.rbn.dismember.content.power.transfer.cable.CableData;
import dev.rbn.dismember.client.index.AllModelChunks;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.jspecify.annotations.NonNull;

/**
 * Holds no per-instance state, so the constructor ignores its context and all per-frame data lives
 * in the state object.
 */
public class BloodshotLinkRenderer implements class_827<BloodshotLinkBlockEntity, BloodshotLinkRenderer.BloodshotLinkState> {
    private static final class_2960 TEXTURE = class_2960.method_60655("dismember", "textures/block/render/cable.png");

    public BloodshotLinkRenderer(class_5614.class_5615 context) {}

    @Override
    public BloodshotLinkState method_74335() {
        return new BloodshotLinkState();
    }

    /**
     * The super call runs first so the base state fields, including the light value later read as
     * field_62676, are filled before the cable fields are added.
     */
    @Override
    public void method_74331(BloodshotLinkBlockEntity blockEntity, BloodshotLinkState state, float partialTick, @NonNull class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_827.super.method_74331(blockEntity, state, partialTick, cameraPos, crumblingOverlay);
        state.data = blockEntity.getData();
        state.origin = blockEntity.method_11016();
    }

    @Override
    public void method_3569(BloodshotLinkState state, @NonNull class_4587 poseStack, @NonNull class_11659 collector, @NonNull class_12075 cameraRenderState) {
        collector.method_73483(poseStack, class_12249.method_75994(TEXTURE), state);

        renderPointIfItNeedsTo(poseStack, collector, state);
    }

    @Override
    public boolean method_33892(BloodshotLinkBlockEntity blockEntity, @NonNull class_243 vec3) {
        return true;
    }

    /**
     * The push/pop pair keeps the half-block translation from leaking into later drawing; the
     * point appears only when at least one connection exists.
     */
    public void renderPointIfItNeedsTo(class_4587 stack, class_11659 collector, BloodshotLinkState state){
        if(state.origin == null) return;
        if(!state.data.connections().isEmpty()) {
            stack.method_22903();

            stack.method_22904(0.5, 0.5, 0.5);

            AllModelChunks.LINK_POINT.render(
                    stack,
                    collector,
                    state.field_62676
            );

            stack.method_22909();
        }
    }

    /**
     * Per-frame snapshot of a link block: data starts as CableData.DEFAULT and origin as null
     * until extraction fills them.
     */
    public static class BloodshotLinkState extends class_11954 implements class_11659.class_11660 {
        public CableData data = CableData.DEFAULT;
        public class_2338 origin;

        /**
         * WIDTH is added on each side of the centre line, so each tube face is 0.1 blocks across;
         * SEGMENTS sets how many straight pieces approximate the curve.
         */
        private final static float WIDTH = 0.05f;
        private final static int SEGMENTS = 24;

        @Override
        public void render(class_4587.@NonNull class_4665 pose, @NonNull class_4588 consumer) {
            if (origin == null) return;

            Matrix4f matrix = pose.method_23761();
            class_243 start = new class_243(0.5, 0.5, 0.5);

            for (class_2338 targetPos : data.connections()) {
                // Only one end of each connection draws the cable
                if (origin.hashCode() >= targetPos.hashCode()) continue;

                // Target positions are turned into offsets from this block, then centred. For
                // example, origin (10,64,5) and target (13,64,5) give end (3.5,0.5,0.5).
                class_243 end = new class_243(
                        targetPos.method_10263() - origin.method_10263() + 0.5,
                        targetPos.method_10264() - origin.method_10264() + 0.5,
                        targetPos.method_10260() - origin.method_10260() + 0.5
                );

                renderCable(matrix, consumer, start, end);
            }
        }

        private void renderCable(Matrix4f matrix, class_4588 consumer, class_243 start, class_243 end) {
            class_243 diff = end.method_1020(start);
            float length = (float) diff.method_1033();
            // A near-zero span is skipped before it would be normalised into a meaningless
            // direction.
            if (length <= 0.001f) return;

            // Longer cables droop more but never under 0.3. A length of 5 gives 0.6, while a
            // length of 2 gives 0.24, which is raised to 0.3.
            float sag = Math.max(0.3f, length * 0.12f);
            class_243 previous = start;
            float uv = 0f;

            class_243 initialForward = end.method_1020(start).method_1029();
            // A straight up or down cable makes this product nearly zero, so (1,0,0) is used
            // instead to keep the frame defined.
            class_243 right = initialForward.method_1036(new class_243(0, 1, 0));
            if (right.method_1027() < 0.001) right = new class_243(1, 0, 0);
            right = right.method_1029();
            class_243 up = initialForward.method_1036(right).method_1029();

            // Each step rebuilds right and up from the previous up and the new forward direction,
            // so the square cross-section follows the curve without sudden flips. The v coordinate
            // grows by each segment's length, so the texture repeats once per block of cable.
            for (int i = 1; i <= SEGMENTS; i++) {
                float t = i / (float) SEGMENTS;
                class_243 current = cablePoint(start, end, t, sag);
                float segmentLength = (float) previous.method_1022(current);
                class_243 forward = current.method_1020(previous).method_1029();
                right = up.method_1036(forward).method_1029();
                up = forward.method_1036(right).method_1029();
                renderSegment(matrix, consumer, previous, current, right, up, uv, uv + segmentLength);
                uv += segmentLength;
                previous = current;
            }
        }

        private class_243 cablePoint(class_243 start, class_243 end, float t, float sag) {
            double x = class_3532.method_16436(t, start.field_1352, end.field_1352);
            double y = class_3532.method_16436(t, start.field_1351, end.field_1351);
            double z = class_3532.method_16436(t, start.field_1350, end.field_1350);
            // The sine is zero at both ends and peaks at t=0.5. With sag 0.3, the midpoint sits
            // 0.3 below the straight line and the ends stay attached.
            double droop = Math.sin(t * Math.PI) * sag;
            return new class_243(x, y - droop, z);
        }

        /**
         * Builds a square tube piece: four corners around each end, offset by the scaled right and
         * up axes, joined by four side quads.
         */
        private void renderSegment(Matrix4f matrix, class_4588 consumer, class_243 from, class_243 to, class_243 right, class_243 up, float uv1, float uv2) {
            if (right.method_1027() < 0.001) right = new class_243(1, 0, 0);
            right = right.method_1029();

            float radius = WIDTH;
            right = right.method_1021(radius);
            up = up.method_1021(radius);

            class_243 a1 = from.method_1019(right).method_1019(up);
            class_243 a2 = from.method_1020(right).method_1019(up);
            class_243 a3 = from.method_1020(right).method_1020(up);
            class_243 a4 = from.method_1019(right).method_1020(up);

            class_243 b1 = to.method_1019(right).method_1019(up);
            class_243 b2 = to.method_1020(right).method_1019(up);
            class_243 b3 = to.method_1020(right).method_1020(up);
            class_243 b4 = to.method_1019(right).method_1020(up);

            quad(matrix, consumer, a1, a2, b2, b1, uv1, uv2);
            quad(matrix, consumer, a2, a3, b3, b2, uv1, uv2);
            quad(matrix, consumer, a3, a4, b4, b3, uv1, uv2);
            quad(matrix, consumer, a4, a1, b1, b4, uv1, uv2);
        }

        /**
         * U runs 0 to 1 across each face and v runs from v1 to v2 along the cable, so the texture
         * wraps once around each side.
         */
        private void quad(Matrix4f matrix, class_4588 consumer, class_243 p1, class_243 p2, class_243 p3, class_243 p4, float v1, float v2) {
            addVertex(consumer, matrix, p1, 0, v1);
            addVertex(consumer, matrix, p2, 1, v1);
            addVertex(consumer, matrix, p3, 1, v2);
            addVertex(consumer, matrix, p4, 0, v2);
        }

        /**
         * Every vertex is opaque white, uses the fixed overlay and the state's light value, and
         * gets an upward normal whatever the face direction.
         */
        private void addVertex(class_4588 consumer, Matrix4f matrix, class_243 pos, float u, float v) {
            consumer.method_22918(matrix, (float) pos.field_1352, (float) pos.field_1351, (float) pos.field_1350)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(u, v)
                    .method_22922(class_4608.field_21444)
                    .method_60803(field_62676)
                    .method_22914(0f, 1f, 0f);
        }
    }
}
