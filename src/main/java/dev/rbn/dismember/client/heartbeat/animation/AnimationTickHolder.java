package dev.rbn.dismember.client.heartbeat.animation;

/**
 * Client tick counter for animations: advanced once per client tick, cleared when the world
 * unloads.
 */
public class AnimationTickHolder {
    /**
     * Shared by every animation; only reset() brings it back to zero.
     */
    private static int ticks;

    public static void tick() {
        ticks++;
    }

    public static void reset() {
        ticks = 0;
    }
}
