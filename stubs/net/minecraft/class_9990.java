// Stand-in for Minecraft's AgeableMobEntityRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_9990<T extends class_1308, S extends class_10042, M extends class_583<? super S>> extends class_922<T, S, M> {
    protected final M babyModel;

    public class_9990(class_5617.class_5618 context, M model, M babyModel, float shadowRadius) {
        super(context, model, shadowRadius);
        // This stub only stores the baby model; Minecraft's renderer switches to it for baby
        // entities.
        this.babyModel = babyModel;
    }
}
