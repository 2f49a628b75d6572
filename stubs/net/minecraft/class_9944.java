// Stand-in for Minecraft's ChestBlockModel (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

// The state is the lid openness.
public class class_9944 extends class_3879<Float> {
    public class_9944(class_630 root) {
        super(root, class_12249::method_75990);
    }
}
