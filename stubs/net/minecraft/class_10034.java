// Stand-in for Minecraft's BipedEntityRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_10034 extends class_10042 {
}
