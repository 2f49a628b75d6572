// Stand-in for Minecraft's VertexConsumerProvider (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        // Nothing is batched, so there is nothing to flush.
        public void method_22993() {
        }
    }
}
