// Stand-in for Minecraft's WireOrientation (host program, not rebuilt): the direction a neighbour update travels.
package net.minecraft;

public class class_9904 {
}
