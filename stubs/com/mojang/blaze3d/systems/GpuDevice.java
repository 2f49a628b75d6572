// Stand-in for Mojang's blaze3d GpuDevice (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

// Hands out textures and views that only keep their settings; layers and mip levels are not kept.
public class GpuDevice {
    private final CommandEncoder encoder = new CommandEncoder();

    public GpuTexture createTexture(String label, int usage, TextureFormat format, int width, int height, int depthOrLayers, int mipLevels) {
        return new GpuTexture(label, usage, format, width, height);
    }

    public GpuTextureView createTextureView(GpuTexture texture) {
        return new GpuTextureView(texture);
    }

    public CommandEncoder createCommandEncoder() {
        return encoder;
    }
}
