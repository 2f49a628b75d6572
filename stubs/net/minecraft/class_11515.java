// Stand-in for Minecraft's BlockRenderLayer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_11515 {
    field_60925,
    field_60926
}
