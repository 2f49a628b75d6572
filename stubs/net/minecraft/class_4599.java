// Stand-in for Minecraft's BufferBuilderStorage (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4599 {
    /** The entity vertex consumers renderers draw into; a run sets them. */
    public class_4597.class_4598 entityVertexConsumers;

    public class_4597.class_4598 method_23000() {
        return entityVertexConsumers;
    }
}
