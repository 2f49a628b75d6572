// Stand-in for Minecraft's GenerationStep (host program, not rebuilt): the steps features are generated in.
package net.minecraft;

public class class_2893 {
    public enum class_2895 {
        field_13176,
        field_13177
    }
}
