// Stand-in for Fabric API's SimpleFluidRenderHandler (host library, not rebuilt): keeps the still, flowing and overlay texture ids of a fluid.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_2960;

public class SimpleFluidRenderHandler implements FluidRenderHandler {
    public static final class_2960 WATER_OVERLAY = class_2960.method_60656("block/water_overlay");

    public final class_2960 stillTexture;
    public final class_2960 flowingTexture;
    public final class_2960 overlayTexture;

    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, class_2960 overlayTexture) {
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
    }
}
