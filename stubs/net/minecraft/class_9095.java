// Stand-in for Minecraft's PlayStateFactories (host program, not rebuilt): only the mixin target the mod names.
package net.minecraft;

public class class_9095 {
}
