// Stand-in for Minecraft's ItemStackParticleEffect (host program, not rebuilt): a particle showing an item.
package net.minecraft;

public record class_2392(class_2394 type, class_1799 stack) implements class_2394 {
}
