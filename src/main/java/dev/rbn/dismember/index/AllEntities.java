/*
 * Registers three entity types in the "dismember" namespace. Each is built with the same category
 * and a size of 1 by 1. The helper first makes the registry key and then registers under it,
 * because the builder's build call takes that key. Calling the empty register() runs these
 * initializers.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.mechanism.base.DebugMechanismEntity;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanismEntity;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class AllEntities {
    /**
     * The width and height are both 1f, and the same arguments are used for all three entities.
     */
    public static final class_1299<DebugMechanismEntity> DEBUG_MECHANISM = register("debug_mechanism", class_1299.class_1300.method_5903(DebugMechanismEntity::new,
            class_1311.field_17715).method_17687(1f, 1f));
    public static final class_1299<PistonMechanismEntity> PISTON_MECHANISM = register("piston_mechanism", class_1299.class_1300.method_5903(PistonMechanismEntity::new,
            class_1311.field_17715).method_17687(1f, 1f));
    public static final class_1299<WelderEntity> WELD = register("weld", class_1299.class_1300.method_5903(WelderEntity::new, class_1311.field_17715).method_17687(1f, 1f));

    /**
     * The key is created before the build call because the builder needs it. The same key is then
     * passed to the registry, so the entity type's key and its registered key match.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("dismember", name));
        return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
    }

    /**
     * Calling this initializes the class, which registers all three entity types.
     */
    public static void register() {
    }
}
