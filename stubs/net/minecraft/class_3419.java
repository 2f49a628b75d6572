// Stand-in for Minecraft's SoundCategory (host program, not rebuilt): the categories this mod plays sounds in.
package net.minecraft;

public enum class_3419 {
    field_15245,
    field_15248,
    field_15256,
    field_61058
}
