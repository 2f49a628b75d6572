// Stand-in for Minecraft's MathHelper (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3532 {
    /**
     * The game reads sin and cos from a 65536-entry table, so its results differ slightly from
     * these exact Math calls.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    /**
     * The game uses its own approximate atan2 rather than Math.atan2.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static float method_15379(float value) {
        return Math.abs(value);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float method_37166(float delta, float start, float end) {
        return method_16439(method_15363(delta, 0F, 1F), start, end);
    }

    public static int method_15369(float hue, float saturation, float value) {
        float h = (hue - (float) Math.floor(hue)) * 6F;
        int sector = (int) h;
        float f = h - sector;
        float p = value * (1F - saturation), q = value * (1F - f * saturation), t = value * (1F - (1F - f) * saturation);
        float r, g, b;
        switch (sector) {
            case 0 -> { r = value; g = t; b = p; }
            case 1 -> { r = q; g = value; b = p; }
            case 2 -> { r = p; g = value; b = t; }
            case 3 -> { r = p; g = q; b = value; }
            case 4 -> { r = t; g = p; b = value; }
            default -> { r = value; g = p; b = q; }
        }
        return Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }
}
