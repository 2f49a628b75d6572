// Stand-in for Minecraft's StairsBlock (host program, not rebuilt): a stair facing one way, made from a base block.
package net.minecraft;

public class class_2510 extends class_2248 implements class_3737 {
    private static final class_2754<class_2350> FACING = class_2383.field_11177;
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected final class_2680 baseBlockState;

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.baseBlockState = baseBlockState;
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only facing and waterlogged are registered here, while Minecraft's stairs also have half
        // and shape properties.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        boolean water = context.method_8045().method_8316(context.method_8037()).method_39360(class_3612.field_15910);
        return method_9564().method_11657(FACING, context.method_8042()).method_11657(WATERLOGGED, water);
    }
}
