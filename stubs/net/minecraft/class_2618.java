// Stand-in for Minecraft's LidOpenable (host program, not rebuilt): a block entity with an animated lid.
package net.minecraft;

public interface class_2618 {
    float method_11274(float tickDelta);
}
