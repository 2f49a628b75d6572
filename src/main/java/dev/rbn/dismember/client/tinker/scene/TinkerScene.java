package dev.rbn.dismember.client.tinker.scene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jspecify.annotations.Nullable;

/**
 * A tinker guide: the blocks it shows by position, its timed texts, the keyframes a viewer can
 * jump to, and its length in ticks.
 */
public class TinkerScene {
    /**
     * Keeps insertion order. Setting a position again replaces its state without moving it.
     */
    private final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    private final List<TimelineEvent> events = new ArrayList<>();
    /**
     * One entry per text call, in call order, neither sorted nor deduplicated.
     */
    private final List<Integer> keyframes = new ArrayList<>();
    /**
     * Stays 0 until a text is added.
     */
    private int duration = 0;

    public TinkerScene() {
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public @Nullable class_2680 getBlock(class_2338 pos) {
        return blocks.get(pos);
    }

    /**
     * The live map, not a copy.
     */
    public Map<class_2338, class_2680> getBlocks() {
        return blocks;
    }

    /**
     * Shows the translated text for length ticks from start, marks start as a keyframe, and makes
     * the scene last at least until the text ends.
     */
    protected void text(int start, int length, String key) {
        events.add(new TimelineEvent(start, start + length, key));
        keyframes.add(start);
        duration = Math.max(duration, start + length);
    }

    public List<TimelineEvent> getEvents() {
        return events;
    }

    public List<Integer> getKeyframes() {
        return keyframes;
    }

    public int getDuration() {
        return duration;
    }
}
