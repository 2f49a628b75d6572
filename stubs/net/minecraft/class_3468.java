// Stand-in for Minecraft's Stats (host program, not rebuilt): only the stats this mod names.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_2960 field_15369 = class_2960.method_60656("eat_cake_slice");
    public static final class_2960 field_15395 = class_2960.method_60656("open_chest");
}
