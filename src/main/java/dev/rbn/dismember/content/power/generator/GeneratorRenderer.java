/*
 * Draws the piston model for a fitted pump on a generator block entity. method_74331 copies the
 * block entity's piston progress for the frame into GeneratorPumpState. method_3569 later reads
 * that value together with the captured block state to position and draw the model. Nothing is
 * drawn unless the state is the pump block with HAS_PUMP set.
 */
package dev.rbn.dismember.content.power.generator;

import dev.rbn.dismember.client.index.AllModelChunks;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12301;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class GeneratorRenderer implements class_827<GeneratorBlockEntity, GeneratorRenderer.GeneratorPumpState> {

    public GeneratorRenderer(class_5614.class_5615 context) {

    }

    @Override
    public GeneratorPumpState method_74335() {
        return new GeneratorPumpState();
    }

    @Override
    public void method_74331(GeneratorBlockEntity blockEntity, GeneratorPumpState blockEntityRenderState, float partialTick, class_243 cameraPosition, class_11683.@Nullable class_11792 breakProgress) {
        class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, cameraPosition, breakProgress);
        // Progress is taken at partialTick, so the value matches the frame being drawn.
        blockEntityRenderState.piston = blockEntity.getPiston(partialTick);
    }

    @Override
    public void method_3569(GeneratorPumpState blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        if (!blockEntityRenderState.field_62674.method_27852(AllBlocks.GENERATOR_PUMP.getBlock()) || !blockEntityRenderState.field_62674.method_11654(GeneratorPump.HAS_PUMP)) return;

        poseStack.method_22903();
        // Moves the origin to the block centre so the tilt pivots there.
        poseStack.method_22904(0.5, 0.5, 0.5);

        class_2350 facing = blockEntityRenderState.field_62674.method_11654(GeneratorPump.FACING);

        // Tilts the model 40 degrees about an axis picked by facing; FACING is checked against all
        // four horizontal directions, each with its own axis.
        if (facing.equals(class_2350.field_11035)) poseStack.method_49278(class_7833.field_40713.rotationDegrees(40), 0, 0, 0);
        if (facing.equals(class_2350.field_11039)) poseStack.method_49278(class_7833.field_40717.rotationDegrees(40), 0, 0, 0);
        if (facing.equals(class_2350.field_11034)) poseStack.method_49278(class_7833.field_40718.rotationDegrees(40), 0, 0, 0);
        if (facing.equals(class_2350.field_11043)) poseStack.method_49278(class_7833.field_40714.rotationDegrees(40), 0, 0, 0);

        // The eased progress lowers the model: an eased 0 leaves it 0.25 above the centre, and an
        // eased 1 gives 0.25 minus 0.3, or -0.05.
        poseStack.method_22904(0, 0.25 - class_12301.field_64288.apply(blockEntityRenderState.piston) * 0.3f, 0);
        AllModelChunks.GENERATOR_PISTON.render(poseStack, submitNodeCollector, blockEntityRenderState.field_62676);
        // Matches the push above so later renderers see an unchanged pose.
        poseStack.method_22909();
    }

    public static class GeneratorPumpState extends class_11954 {

        /**
         * Overwritten by method_74331 before each draw; 0 until then.
         */
        public float piston = 0;

    }

}
