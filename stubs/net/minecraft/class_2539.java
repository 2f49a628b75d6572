// Stand-in for Minecraft's NetworkPhase (host program, not rebuilt): the mod names the type only, no phase.
package net.minecraft;

public enum class_2539 {
}
