/*
 * Client-only hook that exposes a class_5225.class_5231 width provider from whatever object
 * implements it.
 */
package dev.rbn.dismember.client.heartbeat.text;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5225;

@Environment(EnvType.CLIENT)
public interface StringSplitterExtension {
    class_5225.class_5231 dismember$widthProvider();
}
