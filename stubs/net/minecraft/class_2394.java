// Stand-in for Minecraft's ParticleEffect (host program, not rebuilt): a particle to show; nothing is shown here.
package net.minecraft;

public interface class_2394 {
}
