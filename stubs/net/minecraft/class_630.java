// Stand-in for Minecraft's ModelPart (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

// A node of a model tree: its cuboids, its children by name, and its transform. It draws nothing.
public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    private final List<class_5606.Cuboid> cuboids;
    private final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.method_32090(0.0F, 0.0F, 0.0F);

    public class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void method_2851(float x, float y, float z) {
        field_3657 = x;
        field_3656 = y;
        field_3655 = z;
    }

    public void setDefaultTransform(class_5603 transform) {
        defaultTransform = transform;
        resetTransform();
    }

    // Puts this part and every part below it back to its default transform.
    public void resetTransform() {
        method_2851(defaultTransform.pivotX(), defaultTransform.pivotY(), defaultTransform.pivotZ());
        field_3654 = defaultTransform.pitch();
        field_3675 = defaultTransform.yaw();
        field_3674 = defaultTransform.roll();
        children.values().forEach(class_630::resetTransform);
    }
}
