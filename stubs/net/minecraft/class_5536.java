// Stand-in for Minecraft's ClickType (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_5536 {
    field_27014
}
