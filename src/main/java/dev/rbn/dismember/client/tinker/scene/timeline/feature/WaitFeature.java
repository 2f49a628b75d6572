/*
 * A timeline step that does nothing for its duration; TimelineFeature.wait uses it to insert a
 * pause.
 */
package dev.rbn.dismember.client.tinker.scene.timeline.feature;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;

public class WaitFeature extends TimelineFeature {
    public WaitFeature(int time) {
        super(time);
    }

    @Override
    public void tick(TinkerScene scene, int localTick) {
        // no OP
    }
}
