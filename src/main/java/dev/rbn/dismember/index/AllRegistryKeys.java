/*
 * Holds the key that names the mechanism type registry, dismember:mechanism_type; method_29180
 * makes a key for a registry rather than for an entry. register() is empty and only loads the
 * class.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.mechanism.base.MechanismType;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class AllRegistryKeys {
    public static final class_5321<class_2378<MechanismType>> MECHANISM_TYPE = register("mechanism_type");

    private static <T> class_5321<class_2378<T>> register(String id) {
        return class_5321.method_29180(class_2960.method_60655("dismember", id));
    }

    public static void register() {

    }
}
