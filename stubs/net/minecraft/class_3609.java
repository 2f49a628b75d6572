// Stand-in for Minecraft's FlowableFluid (host program, not rebuilt): still/flowing fluid with level and falling properties.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public static final class_2746 field_15902 = class_2746.method_11825("falling");
    public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8);

    @Override
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
        builder.method_11667(field_15902);
    }

    public abstract class_3611 method_15750();

    public abstract class_3611 method_15751();

    public class_3610 method_15729(boolean falling) {
        return method_15751().method_15785().method_11657(field_15902, falling);
    }

    protected abstract boolean method_15737(class_3218 world);

    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);

    public abstract int method_15733(class_4538 world);

    public abstract int method_15739(class_4538 world);

    protected static int method_15741(class_3610 state) {
        if (state.method_15771()) return 0;
        int level = 8 - Math.min(state.method_15772().method_15779(state), 8);
        // This adds 8 only when the state has the falling property, unlike the game, which reads
        // the property directly and throws when the state lacks it.
        return state.method_28498(field_15902) && state.method_11654(field_15902) ? level + 8 : level;
    }
}
