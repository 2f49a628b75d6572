// Stand-in for Minecraft's BlockStateParticleEffect (host program, not rebuilt): a particle showing a block state.
package net.minecraft;

public record class_2388(class_2394 type, class_2680 state) implements class_2394 {
}
