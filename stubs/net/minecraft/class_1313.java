// Stand-in for Minecraft's MovementType (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1313 {
    field_6310,
    field_6309,
    field_6306
}
