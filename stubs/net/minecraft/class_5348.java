// Stand-in for Minecraft's StringVisitable (host program, not rebuilt): text whose plain string can be read.
package net.minecraft;

public interface class_5348 {
    String getString();
}
