// Stand-in for Minecraft's ItemDisplayContext (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_811 {
    field_4319
}
