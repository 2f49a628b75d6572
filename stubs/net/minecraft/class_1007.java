// Stand-in for Minecraft's PlayerEntityRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1007<T extends class_11890 & class_11901> extends class_922<T, class_10055, class_591> {
    /**
     * Adds no feature layers and copies no player-specific state, unlike Minecraft's player
     * renderer, which adds armor and held-item layers.
     */
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591(context.method_32167(new class_5601(class_2960.method_60656(slim ? "player_slim" : "player"), "main"))), 0.5F);
    }

    @Override
    public class_10055 method_55269() {
        return new class_10055();
    }

    @Override
    public void method_62355(T entity, class_10055 state, float tickDelta) {
        method_62604(entity, state, tickDelta);
    }

    public void method_62604(T entity, class_10055 state, float tickDelta) {
        super.method_62355(entity, state, tickDelta);
    }
}
