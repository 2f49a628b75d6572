// Stand-in for Mojang's blaze3d CommandEncoder (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;

public class CommandEncoder {
    // No GPU is served, so there is nothing to clear.
    public void clearColorAndDepthTextures(GpuTexture color, int clearColor, GpuTexture depth, double clearDepth) {
    }
}
