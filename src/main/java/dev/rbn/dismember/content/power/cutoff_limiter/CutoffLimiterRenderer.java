package dev.rbn.dismember.content.power.cutoff_limiter;

import dev.rbn.dismember.client.index.AllModelChunks;
import dev.rbn.dismember.content.power.base.PillarBloodBlock;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CutoffLimiterRenderer implements class_827<CutoffLimiterBlockEntity, CutoffLimiterRenderer.State> {

    /**
     * The context is not used.
     */
    public CutoffLimiterRenderer(class_5614.class_5615 context) {
    }

    @Override
    public State method_74335() {
        return new State();
    }

    @Override
    public void method_74331(CutoffLimiterBlockEntity blockEntity, State state, float partialTicks, @NonNull class_243 cameraPosition, class_11683.@Nullable class_11792 breakProgress) {
        // The default extraction runs first and fills the base fields read during submission.
        class_827.super.method_74331(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        // The share of blood held back: 0 with no signal, 1 at POWER 15.
        state.closed = 1 - blockEntity.bloodMultiplier();
    }

    @Override
    public void method_3569(State state, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        // Pushed here and popped at the end, so these rotations do not reach later renders.
        poseStack.method_22903();

        // The needle sits on the south face of a Y pillar; X and Z pillars are laid on their side
        // first, so the needle always stays on a face along the pillar.
        switch (state.field_62674.method_11654(PillarBloodBlock.AXIS)) {
            // Rotations pivot on the block centre, so the model stays inside its own cell.
            case field_11048 -> poseStack.method_49278(class_7833.field_40718.rotationDegrees(90f), 0.5f, 0.5f, 0.5f);
            case field_11051 -> poseStack.method_49278(class_7833.field_40714.rotationDegrees(90f), 0.5f, 0.5f, 0.5f);
            default -> {}
        }
        // Like a valve handle, a quarter turn means fully shut.
        poseStack.method_49278(class_7833.field_40718.rotationDegrees(state.closed * 90f), 0.5f, 0.5f, 0.5f);
        // 0.949 puts the needle just short of the block's z 1 face.
        poseStack.method_22904(0.5d, 0.5d, 0.949d);

        AllModelChunks.ROUNDABOUT_NEEDLE.render(poseStack, submitNodeCollector, state.field_62676);

        poseStack.method_22909();
    }

    /**
     * Carries how far the limiter is closed from extraction to submission.
     */
    public static class State extends class_11954 {
        /**
         * 0 open, 1 shut. A multiplier of 0.25 gives 0.75, a turn of 67.5 degrees.
         */
        public float closed = 0f;
    }
}
