// Stand-in for Minecraft's PiglinBrain (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Piglin reactions; this host has no piglins, so a guarded block being opened angers nobody. */
public class class_4838 {
    public static void method_24733(class_3218 world, class_1657 player, boolean blockOpen) {
    }
}
