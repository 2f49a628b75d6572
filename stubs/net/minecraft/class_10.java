// Stand-in for Minecraft's NavigationType (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Kind of path search a block is asked about; only passed through here. */
public enum class_10 {
}
