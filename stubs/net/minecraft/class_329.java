// Stand-in for Minecraft's InGameHud (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Draws nothing and keeps nothing (messages are kept on the player), so clearing has nothing to drop. */
public class class_329 {
    public void method_1747() {
    }
}
