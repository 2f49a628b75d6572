/*
 * Defines an alloy recipe: a list of ingredients, a result stack and a heated flag, read from data
 * files by CODEC and sent over the network by STREAM_CODEC. Matching pairs each ingredient with
 * its own non-empty input stack. The assembled result is always the empty stack; the real output
 * is exposed through getOutput for code that runs the recipe. Placement info is computed once from
 * the inputs and cached.
 */
package dev.rbn.dismember.foundation.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.rbn.dismember.index.AllRecipes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9695;
import net.minecraft.class_9887;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class AlloyRecipe implements class_1860<AlloyRecipe.AlloyRecipeInput> {
    public AlloyRecipe(List<class_1856> input, class_1799 output, boolean heated) {
        this.input = input;
        this.output = output;
        this.heated = heated;
    }

    public List<class_1856> getInputs() {
        return input;
    }

    public class_1799 getOutput() {
        return output;
    }

    public boolean requiresHeat() {
        return heated;
    }

    @Nullable class_9887 placement;

    final List<class_1856> input;
    final class_1799 output;
    final boolean heated;

    @Override
    public boolean method_8115(AlloyRecipeInput recipeInput, @NonNull class_1937 level) {
        // The stacks are copied so that claiming one removes it only from this working list, never
        // from the caller's input. Example: ingredients [A, A] with stacks [a, empty, a] match,
        // while stacks [a] fail on the second A. Leftover stacks do not stop a match.
        List<class_1799> remaining = new ArrayList<>(recipeInput.stacks);

        // Each ingredient must consume a distinct non-empty stack
        for (class_1856 ingredient : input) {
            boolean foundMatch = false;
            Iterator<class_1799> iterator = remaining.iterator();
            while (iterator.hasNext()) {
                class_1799 stack = iterator.next();
                if (!stack.method_7960() && ingredient.method_8093(stack)) {
                    iterator.remove();
                    foundMatch = true;
                    break;
                }
            }
            if (!foundMatch) return false;
        }
        return true;
    }

    @Override
    public @NonNull class_1799 method_8116(AlloyRecipeInput recipeInput, class_7225.@NonNull class_7874 provider) {
        // Returns the empty stack for any input.
        return class_1799.field_8037;
    }

    @Override
    public @NonNull class_1865<? extends class_1860<AlloyRecipeInput>> method_8119() {
        return AlloyRecipe.Serializer.INSTANCE;
    }

    @Override
    public @NonNull class_3956<? extends class_1860<AlloyRecipeInput>> method_17716() {
        return Type.INSTANCE;
    }

    /**
     * Built on first call and reused, so later changes to the input list are not reflected.
     */
    public @NonNull class_9887 method_61671() {
        if (placement == null)
            placement = class_9887.method_61686(input);
        return placement;
    }

    @Override
    public @NonNull class_10355 method_64668() {
        return AllRecipes.PRESSING;
    }

    /**
     * Slot lookups go straight to the list, so an index outside 0..size-1 throws instead of
     * returning an empty stack.
     */
    public record AlloyRecipeInput(List<class_1799> stacks) implements class_9695 {
        public @NonNull class_1799 method_59984(int slot) {
            return stacks.get(slot);
        }

        public int method_59983() {
            return stacks.size();
        }
    }

    public static class Serializer implements class_1865<AlloyRecipe> {
        /**
         * Data files need "input" and "result"; "heated" may be omitted and then reads as false.
         */
        private static final MapCodec<AlloyRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_1856.field_46095.listOf().fieldOf("input").forGetter(r -> r.input),
                class_1799.field_24671.fieldOf("result").forGetter(r -> r.output),
                Codec.BOOL.optionalFieldOf("heated", false).forGetter(r -> r.heated)
        ).apply(instance, AlloyRecipe::new));

        /**
         * Encodes the ingredient list, result and flag in that order. Both codecs feed the same
         * three-argument constructor, so a new field must be added to both.
         */
        public static final class_9139<class_9129, AlloyRecipe> STREAM_CODEC = class_9139.method_56436(
                class_1856.field_48355.method_56433(class_9135.method_56363()), r -> r.input,
                class_1799.field_48349, r -> r.output,
                class_9135.field_48547, r -> r.heated,
                AlloyRecipe::new
        );

        public static final Serializer INSTANCE = new Serializer();
        /**
         * Shares the "dismember:alloy" identifier with Type.ID.
         */
        public static final class_2960 ID = class_2960.method_60655("dismember", "alloy");

        @Override
        public @NonNull MapCodec<AlloyRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public @NonNull class_9139<class_9129, AlloyRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }

    public static class Type implements class_3956<AlloyRecipe> {
        public static final Type INSTANCE = new Type();
        public static final class_2960 ID = class_2960.method_60655("dismember", "alloy");
    }
}
