// Stand-in for Minecraft's Element (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    default boolean method_25406(class_11909 click) {
        return false;
    }
}
