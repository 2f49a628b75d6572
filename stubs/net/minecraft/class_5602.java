// Stand-in for Minecraft's EntityModelLayers (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27689 = new class_5601(class_2960.method_60656("chest"), "main");
    public static final class_5601 field_27551 = new class_5601(class_2960.method_60656("double_chest_left"), "main");
    public static final class_5601 field_27552 = new class_5601(class_2960.method_60656("double_chest_right"), "main");
}
