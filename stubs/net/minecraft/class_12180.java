// Stand-in for Minecraft's GizmoDrawing (host program, not rebuilt): debug shapes; nothing is drawn here.
package net.minecraft;

public class class_12180 {
    public static void method_75541(class_238 box, class_12179 style) {
    }

    public static void method_75546(class_243 start, class_243 end, int color, float width) {
    }

    public static void method_75551(String text, class_243 pos, class_12187.class_12188 style) {
    }
}
