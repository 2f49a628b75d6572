// Stand-in for Minecraft's RecipeBookCategories (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_314 {
    public static final class_10355 field_1810 = class_2378.method_10230(class_7923.field_54927, class_2960.method_60656("crafting_misc"), new class_10355());
}
