// Stand-in for Minecraft's IngredientPlacement (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.List;

/** The ingredients a recipe shows in the recipe book, in slot order. */
public final class class_9887 {
    public static final class_9887 field_52597 = new class_9887(List.of());

    private final List<class_1856> ingredients;

    private class_9887(List<class_1856> ingredients) {
        this.ingredients = ingredients;
    }

    public static class_9887 method_61682(class_1856 ingredient) {
        return new class_9887(List.of(ingredient));
    }

    public static class_9887 method_61686(List<class_1856> ingredients) {
        return new class_9887(List.copyOf(ingredients));
    }

    public List<class_1856> method_64675() {
        return ingredients;
    }
}
