/*
 * A TinkerButton that shows one of two overlay regions, re-chosen on every tick from the public
 * isPaused flag.
 */
package dev.rbn.dismember.client.tinker.widget;

import net.minecraft.class_4185;

public class PauseButton extends TinkerButton {

    public boolean isPaused = false;

    public PauseButton(int x, int y, ImageRect overlayTexture, class_4185.class_4241 onPress) {
        super(x, y, overlayTexture, onPress);
    }

    @Override
    public void tick() {
        super.tick();
        // Both choices are 16x16 regions on row v=0: u=64 when paused and u=48 otherwise.
        if (isPaused) {
            this.overlayTexture = new ImageRect(64, 0, 16, 16);
        } else {
            this.overlayTexture = new ImageRect(48, 0, 16, 16);
        }
    }
}
