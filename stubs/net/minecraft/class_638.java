// Stand-in for Minecraft's ClientWorld (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
