// Stand-in for Minecraft's PlayerLikeEntity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_11890 extends class_1309 {
    protected class_11890(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
