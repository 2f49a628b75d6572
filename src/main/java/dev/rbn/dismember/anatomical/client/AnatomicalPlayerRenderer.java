package dev.rbn.dismember.anatomical.client;

import net.minecraft.class_1657;

/**
 * Renders anatomical player effects: a red flash and a pulse signal.
 */
public class AnatomicalPlayerRenderer {

    private final class_1657 player;

    public AnatomicalPlayerRenderer(class_1657 player) {
        this.player = player;
    }

    /** Red flash intensity. -1 = no flash. */
    public int getFlashPercentage() {
        // This always returns the sentinel, so callers never see a flash.
        return -1;
    }

    /** 0.0–1.0 pulse intensity based on entity age. */
    public float pulse() {
        // Maps sine output from -1..1 into 0..1; at age 0 the result is 0.5.
        return (float) ((Math.sin(player.field_6012 * 5f) + 1) * 0.5);
    }
}
