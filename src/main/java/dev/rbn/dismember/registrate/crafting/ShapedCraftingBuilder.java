/*
 * Collects a shaped crafting recipe through chained calls: row adds pattern lines in order, and
 * ingredient maps each pattern character to the value it stands for. build then gives a class_2447
 * the rows, the mappings, the inherited output and count, and a "has_item" criterion on the
 * output. It writes the result to recipeOutput, under a custom id when idOverride is set.
 */
package dev.rbn.dismember.registrate.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2447;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

public class ShapedCraftingBuilder extends AbstractCraftingBuilder<ShapedCraftingBuilder> {

    /**
     * Pattern lines in call order; forEach passes them to the class_2447 in that same order, so
     * call order is pattern order.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Keyed by pattern character; a second ingredient call with the same key replaces the earlier
     * value, as HashMap.put does.
     */
    private final Map<Character, class_1856> ingredients = new HashMap<>();

    public ShapedCraftingBuilder row(String row) {
        this.rows.add(row);
        return this;
    }

    public ShapedCraftingBuilder ingredient(char key, class_1935 item) {
        this.ingredients.put(key, class_1856.method_8101(item));
        return this;
    }

    public ShapedCraftingBuilder ingredient(char key, class_1856 ingredient) {
        this.ingredients.put(key, ingredient);
        return this;
    }

    @Override
    public void build(class_7225.class_7874 registries, class_8790 recipeOutput) {
        // Without an output nothing is written; RecipeProvider calls setOutput before build for
        // this reason.
        if (output == null)
            return;

        var items = registries.method_46762(class_7924.field_41197);

        class_2447 builder = class_2447
                .method_10436(items, class_7800.field_40642, output, count);

        rows.forEach(builder::method_10439);
        ingredients.forEach(builder::method_10428);
        builder.method_10429("has_item", class_2066.class_2068.method_8959(output));

        // The override replaces only the path, and the namespace still comes from the output
        // item's registry id, so idOverride "x" on an item in namespace n gives n:x.
        if (idOverride != null) {
            builder.method_17972(recipeOutput, class_5321.method_29179(class_7924.field_52178,
                    class_2960.method_60655(
                            class_7923.field_41178.method_10221(output.method_8389()).method_12836(),
                            idOverride)));
        } else {
            builder.method_10431(recipeOutput);
        }
    }
}
