// Stand-in for Minecraft's ScreenRect (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public record class_8030(int x, int y, int width, int height) {}
