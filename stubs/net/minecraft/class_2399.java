// Stand-in for Minecraft's LadderBlock (host program, not rebuilt): a wall block with a horizontal facing.
package net.minecraft;

public class class_2399 extends class_2248 implements class_3737 {
    private static final class_2754<class_2350> FACING = class_2383.field_11177;
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    public class_2399(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11035 -> method_9541(0, 0, 0, 16, 16, 3);
            case field_11039 -> method_9541(13, 0, 0, 16, 16, 16);
            case field_11034 -> method_9541(0, 0, 0, 3, 16, 16);
            default -> method_9541(0, 0, 13, 16, 16, 16);
        };
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 side = context.method_8038();
        // A state is always returned, with no check for a supporting wall, unlike Minecraft, which
        // gives null when no side can hold the ladder.
        class_2350 facing = side.method_10166().method_10179() ? side : context.method_8042().method_10153();
        boolean water = context.method_8045().method_8316(context.method_8037()).method_39360(class_3612.field_15910);
        return method_9564().method_11657(FACING, facing).method_11657(WATERLOGGED, water);
    }
}
