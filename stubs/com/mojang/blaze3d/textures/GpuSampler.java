// Stand-in for Mojang's blaze3d GpuSampler (intermediary class_12137; host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.textures;

// A repeating sampler with one filter; no GPU is served, so it is only its settings.
public record GpuSampler(FilterMode filter) {
}
