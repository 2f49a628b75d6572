// Stand-in for Minecraft's AbstractInput (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_11907 {}
