/*
 * Exposes two instance hooks that take a world, one for load and one for unload.
 */
package dev.rbn.dismember.content.power;

import net.minecraft.class_1936;

public class PowerWorld {

    public void onWorldLoad(class_1936 world) {
    }

    public void onWorldUnload(class_1936 world) {
    }
}
