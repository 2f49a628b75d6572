// Stand-in for Minecraft's Fluids (host program, not rebuilt): the empty fluid and water.
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15906 = register("empty", new class_3611() {});
    public static final class_3609 field_15910 = register("water", new Water());
    public static final class_3609 field_15909 = register("flowing_water", new FlowingWater());

    private static <T extends class_3611> T register(String id, T fluid) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), fluid);
    }

    /**
     * Unlike Minecraft's water, this one keeps the stub's defaults for the bucket item (air),
     * blast resistance (0), particle (null) and bucket fill sound (empty).
     */
    private static class Water extends class_3609 {
        boolean still() {
            return true;
        }

        @Override public class_3611 method_15750() { return field_15909; }
        @Override public class_3611 method_15751() { return field_15910; }
        /**
         * Source conversion is always on here, whereas Minecraft's water reads the water source
         * conversion game rule.
         */
        @Override protected boolean method_15737(class_3218 world) { return true; }
        /**
         * Drops nothing, where Minecraft's water drops the stacks of the block it replaces.
         */
        @Override protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) { }
        @Override public int method_15733(class_4538 world) { return 4; }
        @Override public int method_15739(class_4538 world) { return 1; }
        @Override public int method_15779(class_3610 state) { return still() ? 8 : state.method_11654(field_15900); }
        @Override public boolean method_15793(class_3610 state) { return still(); }
        @Override public boolean method_15780(class_3611 fluid) { return fluid == field_15910 || fluid == field_15909; }

        @Override
        protected class_2680 method_15790(class_3610 state) {
            return class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, method_15741(state));
        }
    }

    private static final class FlowingWater extends Water {
        @Override
        boolean still() {
            return false;
        }

        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900);
        }
    }
}
