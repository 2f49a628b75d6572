// Stand-in for Minecraft's ClientPlayerEntity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_746 extends class_1657 implements class_11901 {
    public class_746(class_638 world) {
        super(world);
    }
}
