package dev.rbn.dismember.client.tinker.render;

import static com.mojang.blaze3d.textures.GpuTexture.USAGE_RENDER_ATTACHMENT;
import static com.mojang.blaze3d.textures.GpuTexture.USAGE_TEXTURE_BINDING;

import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

/**
 * An offscreen colour and depth target that a scene is drawn into before its colour is shown as a
 * GUI quad.
 */
public class GpuTexture {
    private final GpuTextureView color;
    private final GpuTextureView depth;

    private GpuTexture(GpuTextureView color, GpuTextureView depth) {
        this.color = color;
        this.depth = depth;
    }

    /**
     * Colour can be both drawn into and sampled; depth is only drawn into. Both are width by
     * height with one layer and one mip level.
     */
    public static GpuTexture create(int width, int height) {
        GpuDevice device = RenderSystem.getDevice();
        return new GpuTexture(
                device.createTextureView(device.createTexture("Scene", USAGE_RENDER_ATTACHMENT | USAGE_TEXTURE_BINDING, TextureFormat.RGBA8, width, height, 1, 1)),
                device.createTextureView(device.createTexture("Scene depth", USAGE_RENDER_ATTACHMENT, TextureFormat.DEPTH32, width, height, 1, 1))
        );
    }

    /**
     * Clears the target and makes it the output of the draws that follow.
     */
    public void prepare() {
        // Colour cleared to 0, fully transparent; depth to 1.0, the far plane, so anything drawn
        // passes the depth test.
        RenderSystem.getDevice().createCommandEncoder().clearColorAndDepthTextures(this.color.texture(), 0, this.depth.texture(), 1.0);
        // The overrides are global. Every draw goes here until clear(), so each prepare() must be
        // paired with clear().
        RenderSystem.outputColorTextureOverride = this.color;
        RenderSystem.outputDepthTextureOverride = this.depth;
    }

    /**
     * Hands the output back to the main target.
     */
    public void clear() {
        RenderSystem.outputColorTextureOverride = null;
        RenderSystem.outputDepthTextureOverride = null;
    }

    public GpuTextureView textureView() {
        return this.color;
    }

    /**
     * Each view is closed before the texture it views. The object cannot be used afterwards.
     */
    public void close() {
        this.color.close();
        this.color.texture().close();
        this.depth.close();
        this.depth.texture().close();
    }
}
