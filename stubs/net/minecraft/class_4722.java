// Stand-in for Minecraft's TexturedRenderLayers (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4722 {
    public static final class_2960 field_21709 = class_2960.method_60656("textures/atlas/chest.png");
    public static final class_2960 field_61757 = class_2960.method_60656("textures/atlas/gui.png");
}
