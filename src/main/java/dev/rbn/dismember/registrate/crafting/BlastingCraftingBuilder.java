/*
 * Turns one ingredient, an experience value and a cooking time into a class_2454 recipe for the
 * inherited output, with category class_7800.field_40642. build writes nothing unless both output
 * and input are set. With an id override, the id's namespace is taken from the output item's
 * registry id and its path is the override as given. Without one, the id is left to class_2454's
 * method_10431.
 */
package dev.rbn.dismember.registrate.crafting;

import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2454;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

/// Builds a blast furnace recipe for the output item.
@SuppressWarnings("UnusedReturnValue")
public class BlastingCraftingBuilder extends AbstractCraftingBuilder<BlastingCraftingBuilder> {

    private class_1856 input = null;
    /**
     * Defaults are 0 experience and 100 for cooking time.
     */
    private float experience = 0f;
    private int cookingTime = 100;

    public BlastingCraftingBuilder input(class_1935 input) {
        this.input = class_1856.method_8101(input);
        return this;
    }

    public BlastingCraftingBuilder input(class_1856 input) {
        this.input = input;
        return this;
    }

    public BlastingCraftingBuilder experience(float experience) {
        this.experience = experience;
        return this;
    }

    public BlastingCraftingBuilder cookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
        return this;
    }

    @Override
    public void build(class_7225.class_7874 registries, class_8790 recipeOutput) {
        if (this.output == null || input == null) return;

        // For example, an output registered as mymod:steel with override "steel_from_ore" is saved
        // as mymod:steel_from_ore, not under dismember as the other builders do.
        if (this.idOverride != null) {
            class_2454.method_10473(input, class_7800.field_40642, output, experience, cookingTime)
                    .method_10469("has_item", class_2066.class_2068.method_8959(output))
                    .method_17972(recipeOutput, class_5321.method_29179(
                            class_7924.field_52178,
                            class_2960.method_60655(class_7923.field_41178.method_10221(output.method_8389()).method_12836(), idOverride)
                    ));
        } else {
            class_2454.method_10473(input, class_7800.field_40642, output, experience, cookingTime)
                    .method_10469("has_item", class_2066.class_2068.method_8959(output))
                    .method_10431(recipeOutput);
        }
    }
}
