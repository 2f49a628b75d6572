// Stand-in for Minecraft's TooltipType (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Whether a tooltip is the advanced (F3+H) one. */
public interface class_1836 {
    boolean method_8035();
}
