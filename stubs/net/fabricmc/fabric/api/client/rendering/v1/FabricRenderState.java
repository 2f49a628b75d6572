// Stand-in for Fabric API's FabricRenderState (host library, not rebuilt): extra data by key on an entity render state; the render state class implements it.
package net.fabricmc.fabric.api.client.rendering.v1;

public interface FabricRenderState {
    <T> T getDataOrDefault(RenderStateDataKey<T> key, T defaultValue);

    <T> void setData(RenderStateDataKey<T> key, T value);
}
