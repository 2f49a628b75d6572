/*
 * Registers recipe types and serializers in two ways. The static fields register as the class
 * loads, while register() adds the pressing, kiln and application pairs, each class supplying its
 * own ID and INSTANCE. Every serializer goes into class_7923.field_41189 and every type into
 * class_7923.field_41188, so an id such as "alloy" can appear in both without clashing. PRESSING
 * and MANUAL are class_10355 values in a third registry.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.power.machines.alloy_laser.AlloyRecipe;
import dev.rbn.dismember.content.power.machines.kiln.KilnRecipe;
import dev.rbn.dismember.content.power.machines.press.PressingRecipe;
import dev.rbn.dismember.foundation.recipe.sets.ApplicationRecipe;

import net.minecraft.class_10355;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public class AllRecipes {
    public static final class_10355 PRESSING = class_2378.method_10230(class_7923.field_54927, class_2960.method_60655("dismember", "pressing"), new class_10355());
    public static final class_10355 MANUAL = class_2378.method_10230(class_7923.field_54927, class_2960.method_60655("dismember", "manual"), new class_10355());

    public static final class_1865<AlloyRecipe> ALLOY = register("alloy", new AlloyRecipe.Serializer());
    public static final class_3956<AlloyRecipe> ALLOY_TYPE = register("alloy");

    public static void register() {
        class_2378.method_10230(class_7923.field_41189, PressingRecipe.Serializer.ID, PressingRecipe.Serializer.INSTANCE);
        class_2378.method_10230(class_7923.field_41188, PressingRecipe.Type.ID, PressingRecipe.Type.INSTANCE);
        class_2378.method_10230(class_7923.field_41189, KilnRecipe.Serializer.ID, KilnRecipe.Serializer.INSTANCE);
        class_2378.method_10230(class_7923.field_41188, KilnRecipe.Type.ID, KilnRecipe.Type.INSTANCE);
        class_2378.method_10230(class_7923.field_41189, ApplicationRecipe.Serializer.ID, ApplicationRecipe.Serializer.INSTANCE);
        class_2378.method_10230(class_7923.field_41188, ApplicationRecipe.Type.ID, ApplicationRecipe.Type.INSTANCE);
    }

    /**
     * Used by ALLOY; it returns the serializer it registered so the field holds the registered
     * value.
     */
    static <S extends class_1865<T>, T extends class_1860<?>> S register(String id, S serializer) {
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("dismember", id), serializer);
    }

    /**
     * Builds an anonymous recipe type whose toString gives its full id, so ALLOY_TYPE prints as
     * dismember:alloy.
     */
    private static <T extends class_1860<?>> class_3956<T> register(String name) {
        final class_2960 id = class_2960.method_60655("dismember", name);
        return class_2378.method_10230(class_7923.field_41188, id, new class_3956<T>() {
            public String toString() {
                return id.toString();
            }
        });
    }
}
