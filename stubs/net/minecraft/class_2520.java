// Stand-in for Minecraft's NbtElement (host program, not rebuilt): the type of an NBT value read as one element.
package net.minecraft;

public interface class_2520 {
}
