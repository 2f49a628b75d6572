// Stand-in for Minecraft's ChestBlock (host program, not rebuilt): a chest that pairs with a neighbour into a double chest.
package net.minecraft;

import it.unimi.dsi.fastutil.floats.Float2FloatFunction;

public class class_2281 extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> field_10768 = class_2383.field_11177;
    public static final class_2754<class_2745> field_10770 = class_2741.field_12506;
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10768, class_2350.field_11043).method_11657(field_10770, class_2745.field_12569).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10768, field_10770, WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @SuppressWarnings("unchecked")
    public class_4732.class_4734<? extends class_2595> method_24167(class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return class_4732.class_3923::method_24174;
        // The blocked test here only looks for a solid block above; Minecraft's also counts a cat
        // sitting on the chest as blocking.
        return class_4732.method_24173((class_2591<class_2595>) chest.method_11017(), class_2281::halfOf, class_2281::partnerDirection, field_10768, state, world, pos,
                ignoreBlocked ? (w, p) -> false : (w, p) -> w.method_8320(p.method_10084()).method_26212(w, p.method_10084()));
    }

    private static class_4732.class_4733 halfOf(class_2680 state) {
        class_2745 type = state.method_11654(field_10770);
        if (type == class_2745.field_12569) return class_4732.class_4733.field_21783;
        return type == class_2745.field_12571 ? class_4732.class_4733.field_21784 : class_4732.class_4733.field_21785;
    }

    private static class_2350 partnerDirection(class_2680 state) {
        class_2350 facing = state.method_11654(field_10768);
        return state.method_11654(field_10770) == class_2745.field_12574 ? facing.method_10170() : facing.method_10160();
    }

    public static class_4732.class_3923<class_2595, Float2FloatFunction> method_24166(class_2618 lid) {
        return new class_4732.class_3923<>() {
            @Override
            public Float2FloatFunction method_17465(class_2595 first, class_2595 second) {
                return delta -> Math.max(first.method_11274(delta), second.method_11274(delta));
            }

            @Override
            public Float2FloatFunction method_17464(class_2595 single) {
                return single::method_11274;
            }

            @Override
            public Float2FloatFunction method_24174() {
                return lid::method_11274;
            }
        };
    }
}
