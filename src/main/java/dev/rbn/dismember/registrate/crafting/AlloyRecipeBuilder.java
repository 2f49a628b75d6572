/*
 * Collects sized ingredients, extra results, a heat condition and a time, then writes an
 * AlloyRecipe under dismember:alloy/<path> together with an unlock advancement. build needs the
 * inherited output and at least one ingredient. The main output, with the builder's count, is
 * added to the results list before the recipe is made.
 */
package dev.rbn.dismember.registrate.crafting;

import dev.rbn.dismember.content.power.machines.alloy_laser.AlloyRecipe;
import dev.rbn.dismember.foundation.HeatCondition;
import dev.rbn.dismember.foundation.recipe.Output;
import dev.rbn.dismember.foundation.recipe.SizedIngredient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2066;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.class_8790;

public class AlloyRecipeBuilder extends AbstractCraftingBuilder<AlloyRecipeBuilder> {

    private final List<SizedIngredient> ingredients = new ArrayList<>();
    private final List<Output> results = new ArrayList<>();
    /**
     * Defaults are HeatCondition.IDLE and 100 for time unless heat or time is called.
     */
    private HeatCondition heat = HeatCondition.IDLE;
    private int time = 100;

    public AlloyRecipeBuilder ingredient(SizedIngredient ingredient) {
        this.ingredients.add(ingredient);
        return this;
    }

    public AlloyRecipeBuilder ingredient(class_1856 ingredient, int count) {
        this.ingredients.add(new SizedIngredient(ingredient, count));
        return this;
    }

    public AlloyRecipeBuilder result(Output output) {
        this.results.add(output);
        return this;
    }

    public AlloyRecipeBuilder result(class_1799 stack) {
        this.results.add(new Output(stack));

        return this;
    }

    public AlloyRecipeBuilder heat(HeatCondition heat) {
        this.heat = heat;
        return this;
    }

    public AlloyRecipeBuilder time(int ticks) {
        this.time = ticks;
        return this;
    }

    @Override
    public void build(class_7225.class_7874 registries, class_8790 output) {
        // Without an output there is no main result and no default path, so nothing is written.
        if (this.output == null) return;

        // The main output is appended after any result(...) entries, so it comes last in the list.
        // This happens before the ingredient check, so the list gains it even when no recipe is
        // written.
        this.results.add(new Output(this.output.method_8389(), count));

        if (this.ingredients.isEmpty()) return;

        AlloyRecipe recipe = new AlloyRecipe(time, results, heat, ingredients);

        // Without an id override, the path is the output item's identifier path. For example, an
        // item with path bronze_ingot gives dismember:alloy/bronze_ingot, whatever the item's own
        // namespace.
        String path = idOverride != null ?
                idOverride : this.output.method_8389().method_40131().method_40237().method_41185().method_12832();

        class_5321<class_1860<?>> key = class_5321.method_29179(class_7924.field_52178, class_2960.method_60655("dismember", "alloy/" + path));

        // The advancement has a has_item criterion on the output item and is tied to the recipe
        // key's identifier.
        class_8779 advancement = output.method_53818()
                .method_705("has_item", class_2066.class_2068.method_8959(this.output.method_8389()))
                .method_695(key.method_29177());

        // The recipe and its advancement are written together under the same key.
        output.method_53819(key, recipe, advancement);
    }
}
