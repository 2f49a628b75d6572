/*
 * Alloy recipe over a basin input. Matching checks that each listed ingredient is met by its own
 * non-empty input stack. Time, heat requirement and results are carried as data for whatever
 * machine runs the recipe. The nested Serializer supplies a map codec for data files, with
 * defaults and validation, and a stream codec that carries the same four fields in record order.
 */
package dev.rbn.dismember.content.power.machines.alloy_laser;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.rbn.dismember.content.decoration.basin.BasinInput;
import dev.rbn.dismember.foundation.HeatCondition;
import dev.rbn.dismember.foundation.recipe.Output;
import dev.rbn.dismember.foundation.recipe.SizedIngredient;
import dev.rbn.dismember.index.AllRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_314;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9887;

import org.jspecify.annotations.NonNull;

public record AlloyRecipe(int time, List<Output> results, HeatCondition heat, List<SizedIngredient> ingredients) implements class_1860<BasinInput> {

    @Override
    public boolean method_8115(BasinInput input, @NonNull class_1937 level) {
        // Only non-empty stacks are collected, so an empty slot can never satisfy an ingredient,
        // and each stack can be claimed only once.
        List<class_1799> available = new ArrayList<>();
        for(int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if(!stack.method_7960()) {
                available.add(stack);
            }
        }

        // Each ingredient, in order, takes the first unclaimed stack it accepts. With inputs [A,
        // B], ingredients [A, B] match, but with [A, A] the second finds nothing left and the
        // recipe fails. Extra unclaimed stacks do not block a match.
        for(SizedIngredient ingredient : ingredients) {
            boolean found = false;
            for(class_1799 stack : available) {
                if(ingredient.test(stack)) {
                    // The removal happens just before break, so the loop never goes on over the
                    // changed list.
                    available.remove(stack);
                    found = true;
                    break;
                }
            }

            if(!found) return false;
        }

        return true;
    }

    @Override
    public @NonNull class_1799 method_8116(BasinInput recipeInput, class_7225.@NonNull class_7874 provider) {
        return class_1799.field_8037;
    }

    @Override
    public @NonNull class_1865<? extends class_1860<BasinInput>> method_8119() {
        return AllRecipes.ALLOY;
    }

    @Override
    public @NonNull class_3956<? extends class_1860<BasinInput>> method_17716() {
        return AllRecipes.ALLOY_TYPE;
    }

    @Override
    public @NonNull class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    public @NonNull class_10355 method_64668() {
        return class_314.field_1810;
    }

    public static class Serializer implements class_1865<AlloyRecipe> {
        /**
         * Missing fields fall back to defaults: 100 for processing_time, IDLE for
         * heat_requirement, and empty lists for results and ingredients. The validate step rejects
         * empty lists, so in practice both lists must be present, and a given results list must
         * hold one to four entries.
         */
        public static final MapCodec<AlloyRecipe> MAP_CODEC = RecordCodecBuilder.<AlloyRecipe>mapCodec(i -> i.group(
                        Codec.INT.optionalFieldOf("processing_time", 100).forGetter(AlloyRecipe::time),
                        Output.CODEC.listOf(1, 4).optionalFieldOf("results", List.of()).forGetter(AlloyRecipe::results),
                        HeatCondition.CODEC.optionalFieldOf("heat_requirement", HeatCondition.IDLE).forGetter(AlloyRecipe::heat),
                        SizedIngredient.LIST_CODEC.optionalFieldOf("ingredients", List.of()).forGetter(AlloyRecipe::ingredients)
                ).apply(i, AlloyRecipe::new))
                .validate(recipe -> {
                    if(recipe.results.isEmpty()) {
                        return DataResult.error(() -> "AlloyRecipe must have a result");
                    }

                    if(recipe.ingredients.isEmpty()) {
                        return DataResult.error(() -> "AlloyRecipe must have an ingredient");
                    }

                    // Together with the empty check, a valid recipe has one to nine ingredients.
                    if(recipe.ingredients.size() > (3 * 3)) {
                        return DataResult.error(() -> "Ingredients type is too many: " + recipe.ingredients.size() + ", expected range [0-9]");
                    }

                    return DataResult.success(recipe);
                });

        /**
         * Fields are written in the order time, results, heat, ingredients and read straight into
         * the record constructor. Unlike the map codec, it applies no defaults and no validation.
         */
        private static final class_9139<class_9129, AlloyRecipe> STREAM_CODEC =
                class_9139.method_56905(
                        class_9135.field_49675, AlloyRecipe::time,
                        Output.STREAM_CODEC.method_56433(class_9135.method_56363()), AlloyRecipe::results,
                        HeatCondition.PACKET_CODEC, AlloyRecipe::heat,
                        SizedIngredient.PACKET_CODEC.method_56433(class_9135.method_56363()), AlloyRecipe::ingredients,
                        AlloyRecipe::new
                );

        public Serializer() {
        }

        public @NonNull MapCodec<AlloyRecipe> method_53736() {
            return MAP_CODEC;
        }

        public @NonNull class_9139<class_9129, AlloyRecipe> method_56104() {
            return STREAM_CODEC;
        }

    }
}
