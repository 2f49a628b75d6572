/*
 * Builds an ApplicationRecipe from a set of blocks, an item ingredient and a result block, written
 * under dismember:application/<path>. Three block sources are stored separately, and build picks
 * one in a fixed priority: an explicit set, then a tag resolved through the registries, then a
 * single block. The result comes only from the class_2248 overload of setOutput.
 */
package dev.rbn.dismember.registrate.crafting;

import dev.rbn.dismember.foundation.recipe.sets.ApplicationRecipe;

import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

import org.jetbrains.annotations.ApiStatus;

public class ApplicationRecipeBuilder extends AbstractCraftingBuilder<ApplicationRecipeBuilder> {

    /**
     * The item ingredient. It is required: build returns without writing when it is null.
     */
    private class_1856 input = null;

    private class_6885<class_2248> inputBlocks = null;
    private class_6880<class_2248> singleBlock = null;
    private class_6862<class_2248> tag = null;

    /**
     * This field hides the inherited class_1935 output, so inside this class this.output always
     * means this block field.
     */
    private class_2248 output = null;

    public ApplicationRecipeBuilder input(class_1856 ingredient) {
        this.input = ingredient;
        return this;
    }

    public ApplicationRecipeBuilder input(class_1935 inputItem) {
        this.input = class_1856.method_8101(inputItem);

        return this;
    }

    /**
     * Stores the block's holder. It is used only when neither a set nor a tag has been given.
     */
    public ApplicationRecipeBuilder input(class_2248 block) {
        this.singleBlock = block.method_40142();
        return this;
    }

    public ApplicationRecipeBuilder input(class_6862<class_2248> tag) {
        this.tag = tag;
        return this;
    }

    public ApplicationRecipeBuilder input(class_6885<class_2248> set) {
        this.inputBlocks = set;
        return this;
    }

    @ApiStatus.Internal
    public void setOutput(class_2248 output) {
        this.output = output;
    }

    /**
     * Overridden so a class_1935 output passed through the base type never reaches either output
     * field; build reads only the class_2248 field.
     */
    @ApiStatus.Internal
    @Override
    public void setOutput(class_1935 output) { // don't do anything lol
    }

    @Override
    public void build(class_7225.class_7874 registries, class_8790 output) {
        if (this.output == null) return;

        if (input == null) return;

        class_6885<class_2248> inputBlocks;

        // Later input calls do not clear the other sources, so the priority decides. For example,
        // with both a tag and a single block set, the tag wins and the single block is ignored.
        if (this.inputBlocks != null) {
            inputBlocks = this.inputBlocks;
        } else if (tag != null) {
            // The tag is expanded to its members through the block lookup of the registries passed
            // to build.
            inputBlocks = registries.method_46762(class_7924.field_41254).method_46735(tag);
        } else if (singleBlock != null){
            inputBlocks = class_6885.method_40246(singleBlock);
        } else {
            // Reached when output and ingredient are set but no block source is. Unlike the other
            // missing-data cases, this throws instead of returning silently.
            throw new IllegalStateException("No input block or tag defined");
        }

        ApplicationRecipe recipe = new ApplicationRecipe(inputBlocks, input,
                class_7923.field_41175.method_47983(this.output));

        // Without an override, the path is the result block's item identifier path, prefixed with
        // application/ in the dismember namespace.
        String path = idOverride != null ?
                idOverride : this.output.method_8389().method_40131().method_40237().method_41185().method_12832();

        class_5321<class_1860<?>> key = class_5321.method_29179(class_7924.field_52178, class_2960.method_60655("dismember", "application/" + path));

        // Here the bare name output is the class_8790 parameter, while this.output is the result
        // block.
        output.method_53819(key, recipe, output.method_53818()
                .method_705("has_item", class_2066.class_2068.method_8959(this.output.method_8389()))
                .method_695(key.method_29177()));
    }
}
