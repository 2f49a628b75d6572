/*
 * Client-side sound queue held in one static map. play and the ui overloads store settings under
 * an identifier, and each tick call plays and removes at most one entry. Queueing an identifier
 * again before it plays replaces the earlier settings, so that sound plays only once.
 */
package dev.rbn.dismember.client.heartbeat.audio;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_638;

public interface AudioQueue {
    /**
     * HashMap iteration order is unspecified, so sounds need not play in the order they were
     * queued.
     */
    Map<class_2960, SoundSettings> QUEUE = new HashMap<>();

    static void initialize() {
    }

    static void play(class_2960 identifier, SoundSettings settings) {
        QUEUE.put(identifier, settings);
    }

    static void ui(class_2960 identifier, class_3414 soundEvent, float volume, float pitch) {
        // The ui overloads fix the category to class_3419.field_61058 and default volume and pitch
        // to 1.0.
        play(identifier, SoundSettings.create(soundEvent, class_3419.field_61058, volume, pitch));
    }

    static void ui(class_2960 identifier, class_3414 soundEvent, float volume) {
        ui(identifier, soundEvent, volume, 1.0F);
    }

    static void ui(class_2960 identifier, class_3414 soundEvent) {
        ui(identifier, soundEvent, 1.0F);
    }

    static void tick(class_638 clientWorld) {
        // This check guards findFirst().get(), which would throw NoSuchElementException on an
        // empty map.
        if (QUEUE.isEmpty())
            return;

        // Play one queued sound per tick
        Map.Entry<class_2960, SoundSettings> entry = QUEUE.entrySet().stream().findFirst().get();

        entry.getValue().playClient(clientWorld);

        // The entry is removed only after playClient returns, so if playing throws, the entry
        // stays queued.
        QUEUE.remove(entry.getKey());
    }

}
