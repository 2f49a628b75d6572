// Stand-in for Minecraft's PlacedFeature (host program, not rebuilt): only named as a registry key's type.
package net.minecraft;

public class class_6796 {
}
