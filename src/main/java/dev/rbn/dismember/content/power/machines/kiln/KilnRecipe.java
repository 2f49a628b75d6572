/*
 * Defines a three-ingredient recipe. method_8115 tests a TripleRecipeInput by letting each listed
 * ingredient claim one of the three slot stacks. method_8116 returns the result of method_7972 on
 * the stored output. The nested Serializer reads and writes recipes through a map codec and a
 * network codec, and the Type singleton gives the recipe type; both use the id dismember:kiln.
 * Matching and the placement built lazily in method_61671 both read the same inputs list, which
 * the map codec requires to hold exactly three entries.
 */
package dev.rbn.dismember.content.power.machines.kiln;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_314;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9695;
import net.minecraft.class_9887;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class KilnRecipe implements class_1860<KilnRecipe.TripleRecipeInput> {
    /**
     * Null until the first call to method_61671, which fills it and reuses it on every later call.
     */
    private @Nullable class_9887 placement;
    private final List<class_1856> inputs;
    private final class_1799 output;

    public KilnRecipe(List<class_1856> inputs, class_1799 output) {
        this.inputs = inputs;
        this.output = output;
    }

    public class_1799 getOutput() {
        return output;
    }

    public List<class_1856> getInputs() {
        return inputs;
    }

    @Override
    public boolean method_8115(TripleRecipeInput input, @NonNull class_1937 level) {
        // The three slot stacks go into a working list so a matched stack can be removed, which
        // keeps one stack from satisfying two ingredients.
        List<class_1799> remainingStacks = new ArrayList<>();
        remainingStacks.add(input.method_59984(0));
        remainingStacks.add(input.method_59984(1));
        remainingStacks.add(input.method_59984(2));
        
        // The match ignores order because each ingredient takes the first remaining stack it
        // accepts. For example, inputs [A, B, A] against slots (A, A, B): the first A takes slot
        // 0, B skips the remaining A and takes B, and the last A takes the A that is left, so the
        // recipe matches.
        for (class_1856 ingredient : inputs) {
            boolean matched = false;
            for (int i = 0; i < remainingStacks.size(); i++) {
                if (ingredient.method_8093(remainingStacks.get(i))) {
                    // Breaking right after the removal keeps the index loop from running on the
                    // shortened list.
                    remainingStacks.remove(i);
                    matched = true;
                    break;
                }
            }
            // One unmatched ingredient fails the whole recipe. With an empty inputs list the loop
            // never runs, and any input matches.
            if (!matched) {
                return false;
            }
        }
        return true;
    }

    @Override
    public @NonNull class_1799 method_8116(TripleRecipeInput input, class_7225.@NonNull class_7874 provider) {
        // Both the input and the provider are ignored, so every match yields the same result.
        return output.method_7972();
    }

    public @NonNull class_1865<? extends class_1860<TripleRecipeInput>> method_8119() {
        return Serializer.INSTANCE;
    }

    public @NonNull class_3956<? extends class_1860<TripleRecipeInput>> method_17716() {
        return Type.INSTANCE;
    }

    @Override
    public @NonNull class_9887 method_61671() {
        // Built from inputs only once, so later changes to the inputs list do not reach the cached
        // value.
        if (placement == null) {
            placement = class_9887.method_61686(inputs);
        }
        return placement;
    }

    @Override
    public @NonNull class_10355 method_64668() {
        return class_314.field_1810;
    }

    /**
     * Three fixed slots: method_59984 maps slots 0 to 2 onto the three components, and
     * method_59983 reports 3.
     */
    public record TripleRecipeInput(class_1799 stack1, class_1799 stack2, class_1799 stack3) implements class_9695 {
        @Override
        public @NonNull class_1799 method_59984(int slot) {
            return switch (slot) {
                case 0 -> stack1;
                case 1 -> stack2;
                case 2 -> stack3;
                // Any other slot, such as 3 or -1, throws instead of returning a stack.
                default -> throw new IllegalArgumentException("Invalid slot: " + slot);
            };
        }

        @Override
        public int method_59983() {
            return 3;
        }
    }

    public static class Serializer implements class_1865<KilnRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final class_2960 ID = class_2960.method_60655("dismember", "kiln");
        
        /**
         * "inputs" must be a list of exactly three ingredients, because listOf(3, 3) sets both the
         * minimum and the maximum, and "result" is a single stack. The two values reach the
         * constructor in that order.
         */
        private static final MapCodec<KilnRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_1856.field_46095.listOf(3, 3).fieldOf("inputs").forGetter(recipe -> recipe.inputs),
                class_1799.field_24671.fieldOf("result").forGetter(recipe -> recipe.output)
        ).apply(instance, KilnRecipe::new));

        /**
         * The network form delegates to write and read, which must keep the same field order: the
         * inputs list first, then the output.
         */
        public static final class_9139<class_9129, KilnRecipe> STREAM_CODEC = class_9139.method_56437(
                (buf, recipe) -> write(buf, recipe),
                buf -> read(buf)
        );

        private static KilnRecipe read(class_9129 buf) {
            // Decoding follows the order that write encodes: the ingredient list through the
            // collection codec, then the output stack.
            List<class_1856> inputs = class_1856.field_48355.method_56433(class_9135.method_56363()).decode(buf);
            class_1799 output = class_1799.field_48349.decode(buf);
            return new KilnRecipe(inputs, output);
        }

        private static void write(class_9129 buf, KilnRecipe recipe) {
            class_1856.field_48355.method_56433(class_9135.method_56363()).encode(buf, recipe.inputs);
            class_1799.field_48349.encode(buf, recipe.output);
        }

        @Override
        public @NonNull MapCodec<KilnRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public @NonNull class_9139<class_9129, KilnRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }

    /**
     * Singleton recipe type, looked up through INSTANCE. It shares its id with the serializer.
     */
    public static class Type implements class_3956<KilnRecipe> {
        public static final Type INSTANCE = new Type();
        public static final class_2960 ID = class_2960.method_60655("dismember", "kiln");
    }
}
