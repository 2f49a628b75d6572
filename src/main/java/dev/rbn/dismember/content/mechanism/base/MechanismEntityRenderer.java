/*
 * Draws a mechanism entity by copying its Mechanism and the two rotation values into a
 * MechanismState, then drawing each block at its local position. The pose is shifted by -0.5 on x
 * and z, the same offset toCollider uses, and both rotations pivot around (0.5, 0, 0.5) in that
 * shifted frame, which is the entity's own column. Subclasses can override renderMechanism to draw
 * differently while keeping this pose setup.
 */
package dev.rbn.dismember.content.mechanism.base;

import java.util.Map;

import net.minecraft.class_10017;
import net.minecraft.class_11631;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12180;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3499;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.jspecify.annotations.NonNull;

public abstract class MechanismEntityRenderer<T extends AbstractMechanismEntity, S extends MechanismEntityRenderer.MechanismState>  extends class_897<T, S> {
    private final class_776 render;
    private final class_4597 source;

    protected MechanismEntityRenderer(class_5617.class_5618 context) {
        super(context);
        render = context.method_43337();
        // Fetched once from the class_310 instance and reused for every block this renderer draws.
        source = class_310.method_1551().method_22940().method_23000();
    }

    @Override
    public void method_62354(T entity, S state, float partialTick) {
        super.method_62354(entity, state, partialTick);
        // The state keeps a reference to the same Mechanism, so rendering reads its block map as
        // it is at draw time.
        state.mechanism = entity.getMechanism();

        state.xRot = entity.method_61414(partialTick);
        state.yRot = entity.method_61415(partialTick);
    }

    @Override
    public void method_3936(S state, @NonNull class_4587 poseStack, @NonNull class_11659 submit, @NonNull class_12075 cameraState) {
        if (state.mechanism == null) return;

        // Every push here and in renderSingleBlock is paired with a pop, so later entities start
        // from an unchanged pose.
        poseStack.method_22903();

        poseStack.method_22904(-0.5D, 0.0D, -0.5D);
        poseStack.method_49278(class_7833.field_40715.rotationDegrees(state.yRot), 0.5F, 0.0F, 0.5F);
        poseStack.method_49278(class_7833.field_40714.rotationDegrees(state.xRot), 0.5F, 0.0F, 0.5F);

        renderMechanism(state.mechanism, submit, poseStack, state);

        poseStack.method_22909();

        if (class_310.method_1551().field_61504.method_72772(class_11631.field_61581)) {
        }
    }

    // This method could be overridden for custom rendering

    public void renderMechanism(Mechanism mechanism, class_11659 submit, class_4587 poseStack, S state) {
        for (Map.Entry<class_2338, class_3499.class_3501> info : mechanism.getBlocks().entrySet()) {
            renderSingleBlock(info.getValue().comp_1342(), info.getKey(), submit, poseStack, state);
        }
    }

    public void renderSingleBlock(class_2680 blockState, class_2338 localPos, class_11659 submit, class_4587 poseStack, S state) {
        poseStack.method_22903();
        // Translation is relative to the shifted, rotated frame, and popping afterwards keeps
        // blocks from stacking each other's offsets. Example: local (2, 1, 0) is drawn at (1.5, 1,
        // -0.5) from the entity before rotation.
        poseStack.method_46416(localPos.method_10263(), localPos.method_10264(), localPos.method_10260());
        render.method_3353(blockState, poseStack, source, state.field_61820, class_4608.field_21444);
        poseStack.method_22909();
    }

    private void line(class_243 start, class_243 end) {
        class_12180.method_75546(start, end, 0xFFFF6060, 5);
    }

    public static class MechanismState extends class_10017 {
        public Mechanism mechanism;
        public float xRot;
        public float yRot;
    }
}
