/*
 * Mutable holder for a center and half extents (both class_243) plus two float values, xRot and
 * yRot; the constructor stores each argument unchecked and every field stays public.
 */
package dev.rbn.dismember.foundation.collision;

import net.minecraft.class_243;

public class OrientedBox {
    public class_243 center;
    public class_243 halfExtents;
    public float xRot, yRot;

    public OrientedBox(class_243 center, class_243 halfExtents, float xRot, float yRot) {
        this.center = center;
        this.halfExtents = halfExtents;
        this.xRot = xRot;
        this.yRot = yRot;
    }
}
