// Stand-in for Minecraft's SoundEvents (host program, not rebuilt): the vanilla sounds this mod names, registered by id.
// Sounds whose vanilla name is not known here are registered under their field name.
package net.minecraft;

public class class_3417 {
    /**
     * Ids built from the field name, such as minecraft:field_14650, differ from the game's ids for
     * these sounds, so a lookup by the game's id finds none of them.
     */
    public static final class_3414 field_14650 = register("field_14650");
    public static final class_3414 field_14762 = register("field_14762");
    public static final class_3414 field_15021 = register("field_15021");
    public static final class_3414 field_15045 = register("field_15045");
    public static final class_3414 field_15197 = register("field_15197");
    public static final class_3414 field_15202 = register("field_15202");
    public static final class_3414 field_17484 = register("field_17484");
    public static final class_3414 field_17605 = register("field_17605");
    public static final class_3414 field_18056 = register("field_18056");
    public static final class_3414 field_18059 = register("field_18059");
    public static final class_3414 field_21921 = register("field_21921");
    public static final class_3414 field_26980 = register("field_26980");
    public static final class_3414 field_28391 = register("field_28391");
    public static final class_3414 field_43155 = register("field_43155");
    public static final class_3414 field_47208 = register("field_47208");
    public static final class_3414 field_49784 = register("field_49784");
    public static final class_3414 field_50098 = register("field_50098");
    public static final class_3414 field_50099 = register("field_50099");
    public static final class_3414 field_50102 = register("field_50102");
    public static final class_3414 field_46935 = register("block.crafter.fail");
    public static final class_3414 field_61167 = register("block.copper_chest.close");
    public static final class_3414 field_61168 = register("block.copper_chest.open");
    public static final class_6880.class_6883<class_3414> field_15015 = class_7923.field_41172.method_40269(register("ui.button.click"));
    public static final class_6880.class_6883<class_3414> field_20614 = class_7923.field_41172.method_40269(register("entity.generic.eat"));

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
