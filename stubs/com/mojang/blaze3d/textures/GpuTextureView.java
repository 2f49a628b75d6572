// Stand-in for Mojang's blaze3d GpuTextureView (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.textures;

// A view of a texture; no GPU is served, so it holds only the texture.
public record GpuTextureView(GpuTexture texture) implements AutoCloseable {
    @Override
    public void close() {
    }
}
