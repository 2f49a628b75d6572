// Stand-in for Mojang's blaze3d RenderSystem (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_10366;
import org.jetbrains.annotations.Nullable;

public final class RenderSystem {
    private static final SamplerCache SAMPLERS = new SamplerCache();
    private static final GpuDevice DEVICE = new GpuDevice();

    /** Where draws go instead of the main target while set. */
    @Nullable public static GpuTextureView outputColorTextureOverride;
    @Nullable public static GpuTextureView outputDepthTextureOverride;

    private RenderSystem() {
    }

    // No GPU is served, so the projection is not kept.
    public static void setProjectionMatrix(GpuBufferSlice projection, class_10366 type) {
    }

    /**
     * Always returns a device here, unlike Minecraft's RenderSystem, which throws before one is
     * initialized.
     */
    public static GpuDevice getDevice() {
        return DEVICE;
    }

    public static SamplerCache getSamplerCache() {
        return SAMPLERS;
    }

    // Minecraft's SamplerCache (intermediary class_12136): one repeating sampler per filter.
    public static final class SamplerCache {
        private final Map<FilterMode, GpuSampler> repeated = new EnumMap<>(FilterMode.class);

        public GpuSampler method_75297(FilterMode filter) {
            return repeated.computeIfAbsent(filter, GpuSampler::new);
        }
    }
}
