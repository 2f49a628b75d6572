/*
 * Package-private check that asks class_1074 whether a translation key exists, used to probe
 * tooltip keys.
 */
package dev.rbn.dismember.client.heartbeat.text;

import net.minecraft.class_1074;

public class Helper {
    static boolean exists(String translationKey) {
        return class_1074.method_4663(translationKey);
    }

}
