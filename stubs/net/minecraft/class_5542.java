// Stand-in for Minecraft's AmethystClusterBlock (host program, not rebuilt): a crystal growing from the face it sits on.
package net.minecraft;

/**
 * This stub has no neighbor-update handling, so a cluster never breaks when its support goes,
 * where Minecraft's breaks.
 */
public class class_5542 extends class_2248 implements class_3737 {
    private static final class_2754<class_2350> FACING = class_2741.field_12525;
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    private final float height;
    private final float width;

    public class_5542(float height, float width, class_4970.class_2251 settings) {
        super(settings);
        this.height = height;
        this.width = width;
        method_9590(method_9564().method_11657(FACING, class_2350.field_11036).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        double lo = 8 - width / 2, hi = 8 + width / 2;
        return switch (state.method_11654(FACING)) {
            case field_11036 -> method_9541(lo, 0, lo, hi, height, hi);
            case field_11033 -> method_9541(lo, 16 - height, lo, hi, 16, hi);
            case field_11043 -> method_9541(lo, lo, 16 - height, hi, hi, 16);
            case field_11035 -> method_9541(lo, lo, 0, hi, hi, height);
            case field_11034 -> method_9541(0, lo, lo, height, hi, hi);
            case field_11039 -> method_9541(16 - height, lo, lo, 16, hi, hi);
        };
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Any solid block counts as support here, while Minecraft needs the support's face toward
        // the cluster to be a full solid square.
        class_2338 support = pos.method_10093(state.method_11654(FACING).method_10153());
        return world.method_8320(support).method_26212(world, support);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        boolean water = context.method_8045().method_8316(context.method_8037()).method_39360(class_3612.field_15910);
        return method_9564().method_11657(FACING, context.method_8038()).method_11657(WATERLOGGED, water);
    }
}
