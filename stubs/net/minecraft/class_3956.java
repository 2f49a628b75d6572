// Stand-in for Minecraft's RecipeType (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Identity of a kind of recipe; the recipe manager finds recipes by it. */
public interface class_3956<T extends class_1860<?>> {
}
