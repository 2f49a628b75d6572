// Stand-in for Minecraft's ExplosionBehavior (host program, not rebuilt): the default rules of an explosion.
package net.minecraft;

public class class_5362 {
}
