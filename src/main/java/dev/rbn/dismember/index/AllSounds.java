/*
 * Registers the mod's sounds as the class loads and groups them into three block sound groups.
 * Each sound event is created from, and registered under, the same dismember id. register() is
 * empty; calling it only loads the class.
 */
package dev.rbn.dismember.index;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class AllSounds {
    public static void register() {

    }

    public static final class_3414 BLOODSHOT_BREAK = registerSound("bloodshot_break");
    public static final class_3414 BLOODSHOT_PLACE = registerSound("bloodshot_place");
    public static final class_3414 BLOODSHOT_STEP = registerSound("bloodshot_step");
    public static final class_3414 BLOODSHOT_HIT = registerSound("bloodshot_hit");
    public static final class_3414 ICHOR_BREAK = registerSound("ichor_break");
    public static final class_3414 ICHOR_PLACE = registerSound("ichor_place");
    public static final class_3414 ICHOR_STEP = registerSound("ichor_step");
    public static final class_3414 ERROR_BREAK = registerSound("error_break");
    public static final class_3414 ERROR_STEP = registerSound("error_step");
    public static final class_3414 HEAT_BLOCK = registerSound("heat_block");
    public static final class_3414 PISTON_IN = registerSound("piston_in");
    public static final class_3414 PISTON_OUT = registerSound("piston_out");
    public static final class_3414 ENGINE = registerSound("engine");

    /**
     * The sound fields must stay above these groups, because static initializers run in text order
     * and moving them lower would pass null. Each group takes two 1.0F values followed by five
     * sounds. BLOODSHOT reuses its step sound in the fifth slot, ICHOR puts its step sound in the
     * fourth, and ERROR reuses its break sound in the third.
     */
    public static final class_2498 BLOODSHOT = new class_2498(1.0F, 1.0F, BLOODSHOT_BREAK, BLOODSHOT_STEP, BLOODSHOT_PLACE, BLOODSHOT_HIT, BLOODSHOT_STEP);
    public static final class_2498 ICHOR = new class_2498(1.0F, 1.0F, ICHOR_BREAK, ICHOR_STEP, ICHOR_PLACE, ICHOR_STEP, ICHOR_STEP);
    public static final class_2498 ERROR = new class_2498(1.0F, 1.0F, ERROR_BREAK, ERROR_STEP, ERROR_BREAK, ERROR_STEP, ERROR_STEP);

    static class_3414 registerSound(String id) {
        final class_2960 identifier = class_2960.method_60655("dismember", id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
