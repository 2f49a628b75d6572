// Stand-in for Minecraft's gizmo draw style (1.21.11) (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

// A colour of 0 means that part (stroke or fill) is not drawn.
public record class_12179(int strokeColor, float strokeWidth, int fillColor) {
    public static class_12179 method_75535(int color) {
        return new class_12179(color, 1.0F, 0);
    }

    public static class_12179 method_75536(int color, float width) {
        return new class_12179(color, width, 0);
    }

    public static class_12179 method_75539(int color) {
        return new class_12179(0, 0.0F, color);
    }
}
