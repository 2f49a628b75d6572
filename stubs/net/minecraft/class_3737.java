// Stand-in for Minecraft's Waterloggable (host program, not rebuilt): a marker for blocks that can hold water.
package net.minecraft;

public interface class_3737 {
}
