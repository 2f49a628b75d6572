/*
 * Immutable bundle of sound event, category, volume and pitch that AudioQueue stores and plays
 * later. The create overloads chain, filling pitch with 1.0, then volume with 1.0, then category
 * with class_3419.field_61058.
 */
package dev.rbn.dismember.client.heartbeat.audio;

import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public record SoundSettings(
		class_3414 event,
		class_3419 category,
		float volume,
		float pitch
) {
	public static SoundSettings create(class_3414 event, class_3419 category, float volume, float pitch) {
		return new SoundSettings(event, category, volume, pitch);
	}

	public static SoundSettings create(class_3414 event, class_3419 category, float volume) {
		return create(event, category, volume, 1.0F);
	}

	public static SoundSettings create(class_3414 event, class_3419 category) {
		return create(event, category, 1.0F);
	}

	public static SoundSettings create(class_3414 event) {
		return create(event, class_3419.field_61058);
	}

	/**
	 * Passes the four stored values unchanged to method_67392 on the given world; AudioQueue calls
	 * this with a class_638.
	 */
	public void playClient(class_1937 world) {
		world.method_67392(
				event,
				category,
				volume,
				pitch
		);
	}
}
