// Stand-in for Minecraft's OverlayTexture (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4608 {
    // Packed overlay coordinates u = 0, v = 10: no hurt flash, no white flash.
    public static final int field_21444 = 0 | 10 << 16;
}
