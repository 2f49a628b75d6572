/*
 * Builds a KilnRecipe from exactly three item ingredients plus the inherited output and count. It
 * is written under dismember:kiln/<path> with an unlock advancement. build returns without writing
 * when the output is unset or the number of inputs is anything but three.
 */
package dev.rbn.dismember.registrate.crafting;

import dev.rbn.dismember.content.power.machines.kiln.KilnRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.class_8790;

public class KilnRecipeBuilder extends AbstractCraftingBuilder<KilnRecipeBuilder> {

    /**
     * Each input call appends, in call order. With four inputs, build writes nothing.
     */
    private final List<class_1856> inputs = new ArrayList<>();

    public KilnRecipeBuilder input(class_1856 ingredient) {
        this.inputs.add(ingredient);
        return this;
    }

    public KilnRecipeBuilder input(class_1935 inputItem) {
        this.inputs.add(class_1856.method_8101(inputItem));
        return this;
    }

    @Override
    public void build(class_7225.class_7874 registries, class_8790 output) {
        if (this.output == null) return;

        // Two or four inputs both skip the recipe silently; only a list of exactly three goes on.
        if (inputs.size() != 3) return;

        // Create the correct output stack
        class_1799 finalResult = new class_1799(this.output, count);

        // Fails early if the item registry lookup is missing
        registries.method_46762(class_7924.field_41197);

        KilnRecipe recipe = new KilnRecipe(inputs, finalResult);

        // With id("brick") the key is dismember:kiln/brick regardless of the output item.
        String path = idOverride != null ?
                idOverride : this.output.method_8389().method_40131().method_40237().method_41185().method_12832();

        class_5321<class_1860<?>> key = class_5321.method_29179(class_7924.field_52178, class_2960.method_60655("dismember", "kiln/" + path));

        class_8779 advancement = output.method_53818()
                .method_705("has_item", class_2066.class_2068.method_8959(this.output.method_8389()))
                .method_695(key.method_29177());

        output.method_53819(key, recipe, advancement);
    }
}
