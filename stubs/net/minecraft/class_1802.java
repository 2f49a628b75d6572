// Stand-in for Minecraft's Items (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** The vanilla items the mod names, registered under their vanilla ids. */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8106 = register("chest", new class_1747(class_2246.field_10034, new class_1792.class_1793()));
    public static final class_1792 field_8773 = register("iron_block", new class_1747(class_2246.field_10085, new class_1792.class_1793()));
    public static final class_1792 field_27020 = register("calcite", new class_1747(class_2246.field_27114, new class_1792.class_1793()));
    /**
     * The piston, dirt, lever and blast_furnace entries, and the other items from here down, are
     * plain items in this stub. In Minecraft the first four are block items tied to their blocks.
     */
    public static final class_1792 field_8249 = register("piston");
    public static final class_1792 field_8831 = register("dirt");
    public static final class_1792 field_8865 = register("lever");
    public static final class_1792 field_16306 = register("blast_furnace");
    public static final class_1792 field_8054 = register("gunpowder");
    public static final class_1792 field_8103 = register("milk_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8116 = register("cocoa_beans");
    public static final class_1792 field_8155 = register("quartz");
    public static final class_1792 field_8186 = register("beetroot");
    public static final class_1792 field_8407 = register("paper");
    public static final class_1792 field_8479 = register("sugar");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8803 = register("egg", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8861 = register("wheat");
    public static final class_1792 field_27022 = register("copper_ingot");
    public static final class_1792 field_50140 = register("ominous_bottle");

    private static class_1792 register(String name) {
        return register(name, new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), item);
    }
}
