/*
 * One step of a timeline: a duration in ticks, a link to the next step, and start, tick and end
 * hooks called by TinkerTimeline. then and wait overwrite the link and return the new step, so
 * a.wait(20).then(b) runs a, pauses 20 ticks, then runs b.
 */
package dev.rbn.dismember.client.tinker.scene.timeline.feature;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;

public abstract class TimelineFeature {
    protected int duration;
    protected TimelineFeature next;

    public TimelineFeature(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public TimelineFeature getNext() {
        return next;
    }

    public TimelineFeature then(TimelineFeature next) {
        this.next = next;
        return next;
    }

    public TimelineFeature wait(int ticks) {
        this.next = new WaitFeature(ticks);
        return next;
    }

    public void start(TinkerScene scene) {}

    public abstract void tick(TinkerScene scene, int localTick);

    public void end(TinkerScene scene) {}
}
