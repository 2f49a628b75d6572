/*
 * Block whose state carries an axis, taken on placement from the axis of the face that was
 * clicked.
 */
package dev.rbn.dismember.content.decoration;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

import org.jspecify.annotations.Nullable;

/**
 * Block with a single axis property.
 */
public class BaseAxisFacingBlock extends class_2248 {
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    public BaseAxisFacingBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state starts at field_11052, so a state built without a placement context
        // still has a defined axis.
        this.method_9590(this.method_9564().method_11657(AXIS, class_2350.class_2351.field_11052));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // AXIS has to be registered here before the constructor and the placement method below can
        // set it.
        builder.method_11667(AXIS);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // For example, clicking the east or west face gives an X-axis state.
        return this.method_9564()
                .method_11657(AXIS, blockPlaceContext.method_8038().method_10166());
    }
}
