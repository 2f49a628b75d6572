// Stand-in for Minecraft's StructureWorldAccess (host program, not rebuilt): the world a feature generates into.
package net.minecraft;

public interface class_5281 extends class_1936 {
}
