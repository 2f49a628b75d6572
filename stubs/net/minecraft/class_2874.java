// Stand-in for Minecraft's DimensionType (host program, not rebuilt): only the component this mod reads.
package net.minecraft;

public record class_2874(boolean comp_5221) {
}
