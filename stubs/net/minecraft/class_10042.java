// Stand-in for Minecraft's LivingEntityRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_10042 extends class_10017 {
}
