// Stand-in for Minecraft's NetworkSide (host program, not rebuilt): only the side this mod names (clientbound).
package net.minecraft;

public enum class_2598 {
    field_11942
}
