/*
 * Renders an item stack state laid flat. It rotates 90 degrees about a fixed axis and shifts it
 * slightly, all inside a pushed pose that is popped afterwards.
 */
package dev.rbn.dismember.client.render.util;

import net.minecraft.class_10039;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_916;

public class StackModifications {

    public static void renderFlatStack(class_10039 state, class_4587 stack, class_11659 collector) {
        // This push and the pop at the end must stay paired, or the rotation and offset leak into
        // whatever the caller draws next.
        stack.method_22903();
        stack.method_22907(class_7833.field_40714.rotationDegrees(90f));
        stack.method_22904(0, -0.2, -0.05);
        class_916.method_72986(stack, collector, state.field_61820, state, class_5819.method_43047(), state.field_55310.method_72173());
        stack.method_22909();
    }

}
