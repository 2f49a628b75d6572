// Stand-in for Minecraft's PlayerEntityRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_10055 extends class_10034 {
}
