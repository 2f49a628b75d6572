// Stand-in for Minecraft's Mouse (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_312 {
    /** Cursor position in window pixels; a run sets it. */
    public double x;
    public double y;

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }
}
