/*
 * Builds a single food component from the values 4 and 0.4F; nothing is registered.
 */
package dev.rbn.dismember.index;

import net.minecraft.class_4174;

public class AllFood {
    public static final class_4174 MINCED_MEAT = new class_4174.class_4175().method_19238(4)
            .method_19237(0.4F).method_19242();
}
