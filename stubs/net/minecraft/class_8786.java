// Stand-in for Minecraft's RecipeEntry (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A loaded recipe with its key. */
public record class_8786<T extends class_1860<?>>(class_5321<class_1860<?>> id, T comp_1933) {
}
