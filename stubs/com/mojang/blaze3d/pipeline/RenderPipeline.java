// Stand-in for Mojang's blaze3d RenderPipeline (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
    public final String location;

    public RenderPipeline(String location) {
        this.location = location;
    }
}
