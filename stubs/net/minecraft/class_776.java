// Stand-in for Minecraft's BlockRenderManager (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_776 {
    // Draws nothing.
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
    }
}
