/*
 * Registers two mechanism types as the class loads. Each wraps a constructor reference in a
 * MechanismType stored in AllRegistries.MECHANISM_TYPE under the dismember namespace.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.mechanism.base.DebugMechanism;
import dev.rbn.dismember.content.mechanism.base.Mechanism;
import dev.rbn.dismember.content.mechanism.base.MechanismType;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanism;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class AllMechanisms {
    public static final MechanismType DEBUG = register("debug", DebugMechanism::new);
    public static final MechanismType PISTON = register("piston", PistonMechanism::new);

    private static MechanismType register(String name, Supplier<? extends Mechanism> factory) {
        return class_2378.method_10230(
                AllRegistries.MECHANISM_TYPE,
                class_2960.method_60655("dismember", name),
                new MechanismType(factory)
        );
    }

    /**
     * The body is empty; calling it loads the class, which runs the field registrations above.
     */
    public static void register() {

    }
}
