// Stand-in for Fabric API's WorldRenderContext (host library, not rebuilt): handed to world render callbacks; this mod reads nothing from it.
package net.fabricmc.fabric.api.client.rendering.v1.world;

public interface WorldRenderContext {}
