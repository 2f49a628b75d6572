// Stand-in for Minecraft's BipedEntityModel (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_572<T extends class_10034> extends class_583<T> {
    public final class_630 field_3391;

    public class_572(class_630 root) {
        super(root, class_12249::method_75966);
        // Only body is fetched here; the host also fetches head, arms and legs.
        this.field_3391 = root.method_32086("body");
    }
}
