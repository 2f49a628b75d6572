// Stand-in for Fabric API's RenderStateDataKey (host library, not rebuilt): an identity key for extra data kept on a render state.
package net.fabricmc.fabric.api.client.rendering.v1;

public final class RenderStateDataKey<T> {
    private RenderStateDataKey() {}

    public static <T> RenderStateDataKey<T> create() {
        return new RenderStateDataKey<>();
    }
}
