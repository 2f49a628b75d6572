// Stand-in for Minecraft's ParticleTypes (host program, not rebuilt): the particle types this mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11204 = new class_2394() {};
    public static final class_2394 field_11207 = new class_2394() {};
    public static final class_2394 field_11210 = new class_2394() {};
    public static final class_2394 field_11237 = new class_2394() {};
    public static final class_2394 field_11240 = new class_2394() {};
    public static final class_2394 field_11251 = new class_2394() {};
    public static final class_2394 field_11217 = new class_2394() {};
    public static final class_2394 field_11218 = new class_2394() {};
}
