// Stand-in for Minecraft's RecipeBookScreen (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_10260<T extends class_1703> extends class_465<T> {
    private final class_507<?> recipeBook;

    public class_10260(T handler, class_507<?> recipeBook, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.recipeBook = recipeBook;
    }
}
