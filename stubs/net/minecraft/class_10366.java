// Stand-in for Mojang's ProjectionType (blaze3d, host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_10366 {
    field_54954
}
