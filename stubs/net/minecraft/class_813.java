// Stand-in for Minecraft's ModelVariant (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

// A block model with its x and y rotation in degrees.
public record class_813(class_2960 model, int x, int y) {
    public class_813(class_2960 model) {
        this(model, 0, 0);
    }
}
