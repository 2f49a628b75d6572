// Stand-in for Minecraft's TextGizmo (host program, not rebuilt): only its style is used.
package net.minecraft;

public class class_12187 {
    public record class_12188(int color) {
        public static class_12188 method_75566(int color) {
            return new class_12188(color);
        }
    }
}
