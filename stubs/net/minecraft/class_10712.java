// Stand-in for Minecraft's TooltipDisplayComponent (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Which tooltip parts are shown; this host shows them all. */
public final class class_10712 {
}
