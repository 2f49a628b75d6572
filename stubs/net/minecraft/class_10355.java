// Stand-in for Minecraft's RecipeBookCategory (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A recipe book tab; identified by its registry entry. */
public final class class_10355 {
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_54927.method_10221(this));
    }
}
