// Stand-in for Minecraft's FluidBlock (host program, not rebuilt): the block form of a fluid, with a level property.
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    protected final class_3609 fluid;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.fluid = fluid;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11278);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        if (level == 0) return fluid.method_15729(false);
        class_3610 flowing = fluid.method_15750().method_15785();
        if (flowing.method_28498(class_3609.field_15900)) flowing = flowing.method_11657(class_3609.field_15900, level >= 8 ? 8 : 8 - level);
        if (flowing.method_28498(class_3609.field_15902)) flowing = flowing.method_11657(class_3609.field_15902, level >= 8);
        return flowing;
    }
}
