// Stand-in for Minecraft's ItemRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_10444 {
    // Submits nothing: no item models are loaded.
    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
    }

    // The bounds of the model's quads; no quads are kept, so it encloses nothing.
    public class_238 method_72173() {
        return new class_238(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    }
}
