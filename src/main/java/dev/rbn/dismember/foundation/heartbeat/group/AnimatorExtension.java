/*
 * Lets code start or stop a sprite animator; AdvancedItemGroupManager.setPlaying uses it for
 * hovered banners.
 */
package dev.rbn.dismember.foundation.heartbeat.group;

public interface AnimatorExtension {
	void bleedy$setPlaying(boolean playing);
	boolean bleedy$isPlaying();
}
