// Stand-in for Minecraft's RecipeBookWidget (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_507<T extends class_1703> {}
