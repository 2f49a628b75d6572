/*
 * Exposes an animator of type class_7764.class_12298 stored on sprite contents;
 * AdvancedItemGroupManager.setPlaying reads it through this interface.
 */
package dev.rbn.dismember.foundation.heartbeat.group;

import net.minecraft.class_7764;

public interface SpritesContentsExtension {
	class_7764.class_12298 bleedy$getAnimator();
	void bleedy$setAnimator(class_7764.class_12298 animator);
}
