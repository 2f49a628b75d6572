// Stand-in for Minecraft's SpawnGroup (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1311 {
    field_17715
}
