// Stand-in for Minecraft's ClientPlayPacketListener (host program, not rebuilt): the listener type of clientbound play packets.
package net.minecraft;

public interface class_2602 {
}
