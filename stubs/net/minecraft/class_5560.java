// Stand-in for Minecraft's ChestLidAnimator (host program, not rebuilt): moves a lid a tenth of the way per step.
package net.minecraft;

public class class_5560 {
    private boolean open;
    private float progress;
    private float lastProgress;

    public void method_31672() {
        lastProgress = progress;
        progress = Math.clamp(progress + (open ? 0.1f : -0.1f), 0.0f, 1.0f);
    }

    public float method_31673(float tickDelta) {
        return lastProgress + (progress - lastProgress) * tickDelta;
    }

    public void method_31674(boolean open) {
        this.open = open;
    }
}
