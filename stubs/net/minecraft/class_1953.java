// Stand-in for Minecraft's TickPriority (host program, not rebuilt): the priority of a scheduled tick.
package net.minecraft;

public enum class_1953 {
    /**
     * Minecraft has seven tick priorities; this stub has one.
     */
    field_9315
}
