/*
 * Plays a linked chain of TimelineFeature steps against one scene, one tick at a time. The
 * constructor starts the first step, and a null first step leaves the timeline finished at once.
 * Each tick passes a local tick count to the current step. When the count reaches that step's
 * duration, the step ends, the next one starts and the count resets to 0.
 */
package dev.rbn.dismember.client.tinker.scene.timeline;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;
import dev.rbn.dismember.client.tinker.scene.timeline.feature.TimelineFeature;

public class TinkerTimeline {
    private final TinkerScene scene;
    private TimelineFeature currentFeature;
    private int currentTick;

    public TinkerTimeline(TinkerScene scene, TimelineFeature firstFeature) {
        this.scene = scene;
        this.currentFeature = firstFeature;
        if (currentFeature != null) {
            currentFeature.start(scene);
        }
    }

    public void tick() {
        if (currentFeature == null) {
            return;
        }

        currentFeature.tick(scene, currentTick);
        currentTick++;

        // A step of duration 3 gets local ticks 0, 1 and 2 and ends on its third call. A duration
        // of 0 or less still gets exactly one tick.
        if (currentTick >= currentFeature.getDuration()) {
            currentFeature.end(scene);
            currentFeature = currentFeature.getNext();
            currentTick = 0;

            if (currentFeature != null) {
                currentFeature.start(scene);
            }
        }
    }

    public boolean isFinished() {
        return currentFeature == null;
    }
}
