// Stand-in for Minecraft's Hand (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1268 {
    field_5808
}
