// Stand-in for Minecraft's LootFunctionConsumingBuilder (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A loot builder that takes item functions (here the one the mod uses: explosion decay). */
public interface class_116<T extends class_116<T>> {
    T method_511(class_104 function);
}
