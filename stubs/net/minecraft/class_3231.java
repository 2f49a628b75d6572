// Stand-in for Minecraft's EntityTrackerEntry (host program, not rebuilt): the server's tracking of one entity.
package net.minecraft;

public class class_3231 {
}
