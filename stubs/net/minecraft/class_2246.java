// Stand-in for Minecraft's Blocks (host program, not rebuilt): the vanilla blocks this mod names, registered by id.
package net.minecraft;

import java.util.function.Function;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_2248::new, settings(0, 0).method_22488());
    public static final class_2248 field_10340 = register("stone", class_2248::new, settings(1.5f, 6));
    public static final class_2248 field_10075 = register("dark_oak_planks", class_2248::new, settings(2, 3));
    public static final class_2248 field_10085 = register("iron_block", class_2248::new, settings(5, 6));
    public static final class_2248 field_22108 = register("netherite_block", class_2248::new, settings(50, 1200));
    public static final class_2248 field_10092 = register("magma_block", class_2248::new, settings(0.5f, 0.5f));
    public static final class_2248 field_10442 = register("diamond_ore", class_2248::new, settings(3, 3));
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", class_2248::new, settings(4.5f, 3));
    public static final class_2248 field_10446 = register("white_wool", class_2248::new, settings(0.8f, 0.8f));
    public static final class_2248 field_10490 = register("yellow_wool", class_2248::new, settings(0.8f, 0.8f));
    public static final class_2248 field_27114 = register("calcite", class_2248::new, settings(0.75f, 0.75f));
    public static final class_2248 field_27159 = register("amethyst_block", class_2248::new, settings(1.5f, 1.5f));
    public static final class_2248 field_27161 = register("amethyst_cluster", s -> new class_5542(7, 10, s), settings(1.5f, 1.5f).method_22488());
    public static final class_2248 field_37576 = register("mud", class_2248::new, settings(0.5f, 0.5f));
    public static final class_2248 field_10183 = register("cake", class_2248::new, settings(0.5f, 0.5f).method_22488());
    public static final class_2248 field_10382 = register("water", s -> new class_2404(class_3612.field_15910, s), settings(100, 100).method_22488());
    public static final class_2248 field_10034 = register("chest", class_2281::new, settings(2.5f, 2.5f).method_22488());
    public static final class_2248 field_61388 = register("copper_chest", class_2281::new, settings(3, 6).method_22488());

    /**
     * Settings here carry only hardness, resistance and sometimes non-opacity; Minecraft's own
     * entries also set map colour, sounds and, for stone, ore and metal blocks, a required tool.
     */
    private static class_4970.class_2251 settings(float hardness, float resistance) {
        return class_4970.class_2251.method_9637().method_9629(hardness, resistance);
    }

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60656(name);
        class_2248 block = factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id)));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
