/*
 * PedestalRenderer copies a PedestalBlockEntity's stacks, insert position and eased insert
 * progress into a PedestalState in method_74331, then draws from that state alone in method_3569.
 * Slot 0 is drawn as a rotated, rising pile shifted toward the insert position by up to 0.4 times
 * the progress. The other stack is drawn as a pile at the center at the same height. The
 * comparable item is drawn at the base. renderItemstack wraps each item in its own push and pop,
 * so it stacks on the caller's cumulative transforms.
 */
package dev.rbn.dismember.content.logistics.pedestal;

import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12301;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PedestalRenderer implements class_827<PedestalBlockEntity, PedestalRenderer.PedestalState> {
    public PedestalRenderer(class_5614.class_5615 context) {}

    @Override
    public PedestalState method_74335() {
        return new PedestalState();
    }

    @Override
    public void method_74331(PedestalBlockEntity blockEntity, PedestalState blockEntityRenderState, float partialTick, @NonNull class_243 vec3, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, vec3, crumblingOverlay);
        // The interpolated 0..1 value goes through class_12301.field_64285 before use as the
        // offset factor.
        blockEntityRenderState.insert = class_12301.field_64285.apply(blockEntity.insert(partialTick));
        blockEntityRenderState.position = blockEntity.getInsertPosition();
        blockEntityRenderState.stack = blockEntity.method_5438(0);
        blockEntityRenderState.other = blockEntity.getOtherStack();
        blockEntityRenderState.comparable = blockEntity.getComparable();
    }

    @Override
    public void method_3569(PedestalState blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        poseStack.method_22903();

        class_243 insertPos = blockEntityRenderState.position;
        class_243 center = new class_243(blockEntityRenderState.field_62673.method_10263() + 0.5, blockEntityRenderState.field_62673.method_10264() + 0.5, blockEntityRenderState.field_62673.method_10260() + 0.5);
        class_243 dir = insertPos.method_1020(center);
        dir = new class_243(dir.field_1352, 0, dir.field_1350);
        // Normalizing is skipped for near-zero vectors, e.g. an insert position straight above the
        // center gives no offset. Position (+3, 0, +4) from center gives dir (0.6, 0, 0.8), and at
        // progress 1 the offset is (0.24, 0.32).
        if (dir.method_1027() > 0.0001) dir = dir.method_1029();

        float progress = blockEntityRenderState.insert;
        float distance = 0.4f;
        double offsetX = dir.field_1352 * distance * progress;
        double offsetZ = dir.field_1350 * distance * progress;

        poseStack.method_22904(0.5 + offsetX, 0.89f, 0.5 + offsetZ);

        if (!blockEntityRenderState.stack.method_7960()) {
            // Layers by count: 1 gives 1, 2 to 15 give 2, 16 to 31 give 3, 32 to 47 give 4, and 48
            // or more give 5; e.g. 20 items draw 3.
            int count = 1;
            if (blockEntityRenderState.stack.method_7947() > 1) count = 2;
            if (blockEntityRenderState.stack.method_7947() >= 16) count = 3;
            if (blockEntityRenderState.stack.method_7947() >= 32) count = 4;
            if (blockEntityRenderState.stack.method_7947() >= 48) count = 5;

            float rise = .03f;

            // Rotation and rise pile up inside one push. Layer i is turned 34.21145 times (i + 1)
            // degrees and raised 0.03 times i, so five layers end about 171 degrees round and 0.12
            // higher.
            for (int i = 0; i < count; i++) {
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(34.21145f));
                this.renderItemstack(blockEntityRenderState.stack, poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
                poseStack.method_46416(0, rise, 0);
            }
        }
        poseStack.method_22909();

        poseStack.method_22903();
        // The other pile gets no insert offset, so with progress at 0 it sits at the same spot and
        // height as slot 0's pile.
        poseStack.method_46416(.5f, .89f, .5f);
        if (!blockEntityRenderState.other.method_7960()) {
            int count = 1;
            if (blockEntityRenderState.other.method_7947() > 1) count = 2;
            if (blockEntityRenderState.other.method_7947() >= 16) count = 3;
            if (blockEntityRenderState.other.method_7947() >= 32) count = 4;
            if (blockEntityRenderState.other.method_7947() >= 48) count = 5;

            float rise = .03f;

            for (int i = 0; i < count; i++) {
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(34.21145f));
                this.renderItemstack(blockEntityRenderState.other, poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
                poseStack.method_46416(0, rise, 0);
            }
        }
        poseStack.method_22909();

        poseStack.method_22903();
        // y stays 0 here, so the comparable item is drawn at the block's base, not on its top.
        poseStack.method_22904(.5, 0, .5);
        if (!blockEntityRenderState.comparable.method_7960())
            renderItemstack(blockEntityRenderState.comparable, poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
        poseStack.method_22909();
    }

    public void renderItemstack(class_1799 stack, class_4587 poseStack, class_11659 collector, int light) {
        poseStack.method_22903();
        // Each item is rotated 90 degrees about field_40714 and halved in size.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90));
        poseStack.method_22905(0.5f, 0.5f, 0.5f);

        class_10444 renderState = new class_10444();
        // A copy of the stack is handed over, not the stack held by the render state.
        class_310.method_1551().method_65386().method_65598(renderState, stack.method_7972(), class_811.field_4319, class_310.method_1551().field_1687, null, 0);
        renderState.method_65604(poseStack, collector, light, class_4608.field_21444, 0);

        poseStack.method_22909();
    }

    /**
     * All fields start empty or at field_1353 and 0, so drawing before the first method_74331 call
     * draws nothing.
     */
    public static class PedestalState extends class_11954 {
        public class_1799 stack = class_1799.field_8037;
        public class_1799 other = class_1799.field_8037;
        public class_1799 comparable = class_1799.field_8037;
        public class_243 position = class_243.field_1353;
        public float insert = 0;
    }
}
