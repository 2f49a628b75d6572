// Stand-in for Minecraft's StackReference (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A place holding one stack (e.g. the cursor); the mod only passes it along. */
public interface class_5630 {
}
