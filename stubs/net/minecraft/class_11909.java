// Stand-in for Minecraft's Click (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799) implements class_11907 {}
