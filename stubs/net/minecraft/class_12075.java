// Stand-in for Minecraft's CameraRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_12075 {
}
