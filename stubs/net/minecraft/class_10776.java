// Stand-in for Minecraft's CollisionEvent (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_10776 {
    field_56645
}
