// Stand-in for Mojang's blaze3d GpuTexture (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.textures;

// A texture of a size and format; no GPU is served, so it is only its settings.
public record GpuTexture(String label, int usage, TextureFormat format, int width, int height) implements AutoCloseable {
    public static final int USAGE_TEXTURE_BINDING = 4;
    public static final int USAGE_RENDER_ATTACHMENT = 16;

    /**
     * close does nothing in this stub; Minecraft's texture frees its GPU memory when closed.
     */
    @Override
    public void close() {
    }
}
