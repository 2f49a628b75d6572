// Stand-in for Minecraft's DustParticleEffect (host program, not rebuilt): a coloured dust particle.
package net.minecraft;

/**
 * Scale is kept as given; Minecraft clamps it to 0.01 to 4.
 */
public record class_2390(int color, float scale) implements class_2394 {
}
