/*
 * Pairs one ingredient with a result stack for the pressing recipe type and matches a single-item
 * input against that ingredient. The nested Serializer converts recipes through a map codec with
 * "input" and "result" fields and through a buffer codec. Type supplies the singleton that
 * method_17716 returns.
 */
package dev.rbn.dismember.content.power.machines.press;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.rbn.dismember.index.AllRecipes;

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
import net.minecraft.class_9139;
import net.minecraft.class_9696;
import net.minecraft.class_9887;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PressingRecipe implements class_1860<class_9696> {
    /**
     * method_8115 tests against this ingredient, and method_61671 builds the placement data from
     * it.
     */
    final class_1856 input;
    /**
     * Only getOutput exposes this stack, because method_8116 returns class_1799.field_8037
     * instead.
     */
    final class_1799 output;
    /**
     * It is not part of either codec, so every decoded recipe rebuilds it on demand.
     */
    @Nullable
    class_9887 placement;

    public PressingRecipe(class_1856 input, class_1799 output)
    {
        this.input = input;
        this.output = output;
    }

    public class_1799 getOutput()
    {
        return output;
    }

    @Override
    public boolean method_8115(class_9696 recipeInput, @NonNull class_1937 level) {
        // Matching looks only at the input item and ignores the level argument.
        return input.method_8093(recipeInput.comp_2676());
    }

    @Override
    public @NonNull class_1799 method_8116(class_9696 recipeInput, class_7225.@NonNull class_7874 provider) {
        return class_1799.field_8037;
    }

    @Override
    public @NonNull class_1865<? extends class_1860<class_9696>> method_8119() {
        return Serializer.INSTANCE;
    }

    @Override
    public @NonNull class_3956<? extends class_1860<class_9696>> method_17716() {
        return Type.INSTANCE;
    }

    @Override
    public @NonNull class_9887 method_61671() {
        // The first call builds the placement from input, and later calls reuse the cached value.
        if(placement == null)
            placement = class_9887.method_61682(this.input);

        return placement;
    }

    @Override
    public @NonNull class_10355 method_64668() {
        return AllRecipes.PRESSING;
    }

    public static class Serializer implements class_1865<PressingRecipe> {
        private static final MapCodec<PressingRecipe> CODEC = RecordCodecBuilder.mapCodec((inst) -> inst.group(
                        class_1856.field_46095.fieldOf("input").forGetter((recipe) -> recipe.input),
                        class_1799.field_24671.fieldOf("result").forGetter((recipe) -> recipe.output))
                .apply(inst, PressingRecipe::new));
        /**
         * write and read must handle the same fields in the same order, input first and then
         * output.
         */
        public static final class_9139<class_9129, PressingRecipe> STREAM_CODEC = class_9139.method_56437(PressingRecipe.Serializer::write, PressingRecipe.Serializer::read);
        public static final PressingRecipe.Serializer INSTANCE = new PressingRecipe.Serializer();
        /**
         * Serializer and Type share this identifier.
         */
        public static final class_2960 ID = class_2960.method_60655("dismember", "pressing");

        /**
         * This mirrors write and builds a new recipe from the decoded pair.
         */
        private static PressingRecipe read(class_9129 buf) {
            class_1856 input = class_1856.field_48355.decode(buf);
            class_1799 output = class_1799.field_48349.decode(buf);
            return new PressingRecipe(input, output);
        }

        private static void write(class_9129 buf, PressingRecipe recipe) {
            class_1856.field_48355.encode(buf, recipe.input);
            class_1799.field_48349.encode(buf, recipe.output);
        }

        @Override
        public @NonNull MapCodec<PressingRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public @NonNull class_9139<class_9129, PressingRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }

    public static class Type implements class_3956<PressingRecipe> {
        public static final PressingRecipe.Type INSTANCE = new PressingRecipe.Type();
        public static final class_2960 ID = class_2960.method_60655("dismember", "pressing");
    }
}
