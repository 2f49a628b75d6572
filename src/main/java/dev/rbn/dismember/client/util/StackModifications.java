/*
 * Draws an item entity's stack turned 90 degrees about one axis and slightly offset, using the
 * state's own fields and a new random source, inside a push and pop of the pose.
 */
package dev.rbn.dismember.client.util;

import net.minecraft.class_10039;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_916;

public class StackModifications {
    public static void renderFlatStack(class_10039 itemEntityRenderState, class_4587 poseStack, class_11659 submitNodeCollector) {
        poseStack.method_22903();
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f));
        // The offset is applied after the rotation, so it moves along the rotated axes.
        poseStack.method_22904(0, -0.2, -0.05);
        class_916.method_72986(poseStack, submitNodeCollector, itemEntityRenderState.field_61820, itemEntityRenderState, class_5819.method_43047(), itemEntityRenderState.field_55310.method_72173());
        poseStack.method_22909();
    }
}
