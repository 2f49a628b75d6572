// Stand-in for Minecraft's ModelCommandRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_11683 {
    public static class class_11792 {
    }
}
