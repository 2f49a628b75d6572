// Stand-in for Minecraft's SlabBlock (host program, not rebuilt): a half block, bottom, top or double.
package net.minecraft;

public class class_2482 extends class_2248 implements class_3737 {
    public static final class_2754<class_2771> field_11501 = class_2754.method_11850("type", class_2771.class);
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12679).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12679 -> method_9541(0, 0, 0, 16, 8, 16);
            case field_12681 -> method_9541(0, 8, 0, 16, 16, 16);
            case field_12682 -> class_259.method_1077();
        };
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 there = context.method_8045().method_8320(context.method_8037());
        if (there.method_27852(this)) return there.method_11657(field_11501, class_2771.field_12682).method_11657(WATERLOGGED, false);
        boolean water = context.method_8045().method_8316(context.method_8037()).method_39360(class_3612.field_15910);
        boolean top = context.method_8038() == class_2350.field_11033 || (context.method_8038() != class_2350.field_11036 && context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5);
        return method_9564().method_11657(field_11501, top ? class_2771.field_12681 : class_2771.field_12679).method_11657(WATERLOGGED, water);
    }
}
