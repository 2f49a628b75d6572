package dev.rbn.dismember.foundation.heartbeat.data;

import net.minecraft.class_2350;

/**
 * The array is shared, so writing into it changes it for every user.
 */
public class Iterate {
    /**
     * All six directions, in the enum's order.
     */
    public static final class_2350[] directions = class_2350.values();
}
