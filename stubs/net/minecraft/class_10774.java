// Stand-in for Minecraft's EntityCollisionHandler (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Collects what happens to an entity inside a block (e.g. being extinguished). */
public interface class_10774 {
    void method_67638(class_10776 event);
}
