// Stand-in for Minecraft's RecipeCategory (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Recipe category, written as "category" in recipe JSON. */
public enum class_7800 {
    field_40642("misc");

    final String name;

    class_7800(String name) {
        this.name = name;
    }
}
