// Stand-in for Minecraft's Dilation (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public record class_5605(float radiusX, float radiusY, float radiusZ) {
    public class_5605(float radius) {
        this(radius, radius, radius);
    }
}
