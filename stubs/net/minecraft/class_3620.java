// Stand-in for Minecraft's MapColor (host program, not rebuilt): only the member this mod reads.
package net.minecraft;

public class class_3620 {
    public final int field_16011;

    class_3620(int color) {
        this.field_16011 = color;
    }
}
