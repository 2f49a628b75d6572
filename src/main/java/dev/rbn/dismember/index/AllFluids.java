/*
 * Registers the source and flowing forms of the blood fluid under the "dismember" namespace.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.decoration.blood.BloodFluid;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_7923;

public class AllFluids {

    /**
     * This method is declared before the fields, but calling it still initializes the class and
     * runs both field initializers in their textual order.
     */
    public static void register() {
    }

    public static final class_3609 BLOOD = register("blood", new BloodFluid.Source());
    public static final class_3609 BLOOD_FLOWING = register("blood_flowing", new BloodFluid.Flowing());

    /**
     * Returns the same instance it registered, so each field and the registry entry are identical.
     */
    private static <T extends class_3611> T register(String id, T value) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60655("dismember", id), value);
    }
}
