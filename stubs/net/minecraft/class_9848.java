// Stand-in for Minecraft's ColorHelper (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_9848 {
    public static float method_65101(int argb) {
        return (argb >> 16 & 0xFF) / 255F;
    }

    public static float method_65102(int argb) {
        return (argb >> 8 & 0xFF) / 255F;
    }

    public static float method_65103(int argb) {
        return (argb & 0xFF) / 255F;
    }

    public static int method_71346(float alpha, int rgb) {
        return Math.round(alpha * 255) << 24 | rgb & 0xFFFFFF;
    }
}
