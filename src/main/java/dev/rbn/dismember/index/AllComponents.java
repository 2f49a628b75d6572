/*
 * Registers three data component types in the "dismember" namespace: filter, pos and lifepack.
 * Each is built with the codec for its value type and stored in a static field. The empty
 * register() triggers that initialization when it is called.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.logistics.lifepack.LifepackStorage;

import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class AllComponents {
    public static final class_9331<Filter> FILTER = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("dismember", "filter"),
            class_9331.<Filter>method_57873().method_57881(Filter.CODEC).method_57880());
    /**
     * Positions are stored with the game's position codec, so no custom codec is needed here.
     */
    public static final class_9331<class_2338> POS = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("dismember", "pos"),
            class_9331.<class_2338>method_57873().method_57881(class_2338.field_25064).method_57880());
    public static final class_9331<LifepackStorage> LIFEPACK = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("dismember",
            "lifepack"), class_9331.<LifepackStorage>method_57873().method_57881(LifepackStorage.CODEC).method_57880());

    /**
     * Empty; calling it forces the static component fields above to be created and registered.
     */
    public static void register() {
    }
}
