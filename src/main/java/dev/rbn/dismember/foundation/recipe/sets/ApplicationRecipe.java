/*
 * Defines a recipe that matches a block state against a block set and an item against an
 * ingredient, and names the block to turn into. method_8115 tests both inputs. method_8116 returns
 * the empty field_8037, so the block from getOutputBlock is the recipe's only product. Serializer
 * reads input_block, input_item and result_block from data and sends the same three fields over
 * the network. Type is the single recipe type instance, and it carries the same id.
 */
package dev.rbn.dismember.foundation.recipe.sets;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_314;
import net.minecraft.class_3956;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_6895;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9695;
import net.minecraft.class_9887;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class ApplicationRecipe implements class_1860<ApplicationRecipe.ApplicationRecipeInput> {

    private final class_6885<class_2248> inputBlocks;
    private final class_1856 inputItem;
    private final class_6880<class_2248> outputBlock;
    /**
     * Built lazily in method_61671; neither codec carries it, so each decoded recipe builds its
     * own.
     */
    private @Nullable class_9887 placement;

    public ApplicationRecipe(
            class_6885<class_2248> inputBlocks,
            class_1856 inputItem,
            class_6880<class_2248> outputBlock
    ) {
        this.inputBlocks = inputBlocks;
        this.inputItem = inputItem;
        this.outputBlock = outputBlock;
    }

    public class_6885<class_2248> getInputBlock() {
        return inputBlocks;
    }

    public class_1856 getInputItem() {
        return inputItem;
    }

    public class_6880<class_2248> getOutputBlock() {
        return outputBlock;
    }

    @Override
    public boolean method_8115(ApplicationRecipeInput input, @NonNull class_1937 level) {
        // Both checks must pass: the state must be in inputBlocks through method_40143, and
        // inputItem must accept the item. The level is never read.
        return
                input.block().method_40143(inputBlocks)
                        && inputItem.method_8093(input.item());
    }

    @Override
    public @NonNull class_1799 method_8116(ApplicationRecipeInput input, class_7225.@NonNull class_7874 registries) {
        // Always empty, because the recipe's real result is outputBlock.
        return class_1799.field_8037;
    }

    @Override
    public @NonNull class_1865<? extends class_1860<ApplicationRecipeInput>> method_8119() {
        return Serializer.INSTANCE;
    }

    @Override
    public @NonNull class_3956<? extends class_1860<ApplicationRecipeInput>> method_17716() {
        return Type.INSTANCE;
    }

    @Override
    public @NonNull class_9887 method_61671() {
        // The first call builds placement from inputItem and later calls reuse it; nothing
        // synchronizes this.
        if (placement == null) {
            placement = class_9887.method_61682(inputItem);
        }
        return placement;
    }

    @Override
    public @NonNull class_10355 method_64668() {
        // Returns class_314.field_1810 whatever the inputs are.
        return class_314.field_1810;
    }

    /**
     * Pairs the targeted block state with one item; only the item is visible as a slot.
     */
    public record ApplicationRecipeInput(class_2680 block, class_1799 item) implements class_9695 {

        @Override
        public @NonNull class_1799 method_59984(int slot) {
            // Slot 0 is the item and any other index yields the empty stack, which matches the
            // size of 1.
            return slot == 0 ? item : class_1799.field_8037;
        }

        @Override
        public int method_59983() {
            return 1;
        }

    }

    public static class Serializer implements class_1865<ApplicationRecipe> {

        /**
         * input_block decodes a class_6885 through class_6895.method_40340 over
         * class_7924.field_41254, and result_block decodes one holder from class_7923.field_41175.
         * The fields must stay in the constructor's parameter order.
         */
        private static final MapCodec<ApplicationRecipe> CODEC = RecordCodecBuilder.mapCodec(recipe -> recipe.group(
                class_6895.method_40340(class_7924.field_41254).fieldOf("input_block").forGetter(ApplicationRecipe::getInputBlock),
                class_1856.field_46095.fieldOf("input_item").forGetter(ApplicationRecipe::getInputItem),
                class_7923.field_41175.method_40294().fieldOf("result_block").forGetter(ApplicationRecipe::getOutputBlock)
        ).apply(recipe, ApplicationRecipe::new));

        /**
         * Encodes the same three values in the same order, so both sides rebuild matching recipes.
         */
        public static final class_9139<class_9129, ApplicationRecipe> STREAM_CODEC = class_9139.method_56436(
                class_9135.method_58001(class_7924.field_41254), ApplicationRecipe::getInputBlock,
                class_1856.field_48355, ApplicationRecipe::getInputItem,
                class_9135.method_56383(class_7924.field_41254), ApplicationRecipe::getOutputBlock,
                ApplicationRecipe::new
        );

        public static final Serializer INSTANCE = new Serializer();

        /**
         * The same dismember:application id as Type.ID.
         */
        public static final class_2960 ID = class_2960.method_60655("dismember", "application");

        @Override
        public @NonNull MapCodec<ApplicationRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public @NonNull class_9139<class_9129, ApplicationRecipe> method_56104() {
            return STREAM_CODEC;
        }

    }


    public static class Type implements class_3956<ApplicationRecipe> {

        public static final Type INSTANCE = new Type();

        public static final class_2960 ID = class_2960.method_60655("dismember", "application");

        /**
         * Private, so INSTANCE is the only Type.
         */
        private Type() {
        }

    }

}
