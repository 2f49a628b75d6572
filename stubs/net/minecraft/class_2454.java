// Stand-in for Minecraft's CookingRecipeJsonBuilder (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/** Datagen: builds a blast furnace recipe (ingredient, result, experience, cooking time) and hands it to the exporter. */
public class class_2454 {
    private final class_7800 category;
    private final class_1856 input;
    private final class_1792 output;
    private final float experience;
    private final int cookingTime;
    private final Map<String, class_2066.class_2068> criteria = new LinkedHashMap<>();

    private class_2454(class_1856 input, class_7800 category, class_1935 output, float experience, int cookingTime) {
        this.category = category;
        this.input = input;
        this.output = output.method_8389();
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static class_2454 method_10473(class_1856 input, class_7800 category, class_1935 output, float experience, int cookingTime) {
        return new class_2454(input, category, output, experience, cookingTime);
    }

    public class_2454 method_10469(String name, class_2066.class_2068 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saved under the output item's id. */
    public void method_10431(class_8790 exporter) {
        method_17972(exporter, class_5321.method_29179(class_7924.field_52178, class_7923.field_41178.method_10221(output)));
    }

    /**
     * Criteria are not checked and no recipe-unlock criterion or reward is added, unlike
     * Minecraft, which throws when no criterion was given.
     */
    public void method_17972(class_8790 exporter, class_5321<class_1860<?>> recipeKey) {
        // The recipe's category comes from the builder's category, whereas Minecraft sets blocks
        // or misc by whether the output is a block item.
        BlastingRecipe recipe = new BlastingRecipe(category.name, input, new class_1799(output), experience, cookingTime);
        class_8790.AdvancementBuilder advancement = exporter.method_53818();
        criteria.forEach(advancement::method_705);
        class_2960 id = recipeKey.value;
        exporter.method_53819(recipeKey, recipe, advancement.method_695(class_2960.method_60655(id.method_12836(), "recipes/" + category.name + "/" + id.method_12832())));
    }

    /** Stand-in for BlastingRecipe (minecraft:blasting): one ingredient smelted into the result. */
    public record BlastingRecipe(String category, class_1856 ingredient, class_1799 result, float experience, int cookingTime) implements class_1860<class_9696> {
        static final class_3956<BlastingRecipe> TYPE = class_2378.method_10230(class_7923.field_41188, class_2960.method_60656("blasting"), new class_3956<BlastingRecipe>() {
        });
        static final MapCodec<BlastingRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.STRING.optionalFieldOf("category", "misc").forGetter(BlastingRecipe::category),
                class_1856.field_46095.fieldOf("ingredient").forGetter(BlastingRecipe::ingredient),
                class_1799.field_24671.fieldOf("result").forGetter(BlastingRecipe::result),
                Codec.FLOAT.optionalFieldOf("experience", 0.0F).forGetter(BlastingRecipe::experience),
                Codec.INT.optionalFieldOf("cookingtime", 100).forGetter(BlastingRecipe::cookingTime)
        ).apply(i, BlastingRecipe::new));
        static final class_1865<BlastingRecipe> SERIALIZER = class_2378.method_10230(class_7923.field_41189, class_2960.method_60656("blasting"), new class_1865<BlastingRecipe>() {
            private final class_9139<class_9129, BlastingRecipe> packetCodec = class_9326.jsonPacketCodec(CODEC.codec());

            @Override
            public MapCodec<BlastingRecipe> method_53736() {
                return CODEC;
            }

            @Override
            public class_9139<class_9129, BlastingRecipe> method_56104() {
                return packetCodec;
            }
        });

        @Override
        public boolean method_8115(class_9696 input, class_1937 world) {
            return ingredient.method_8093(input.comp_2676());
        }

        @Override
        public class_1799 method_8116(class_9696 input, class_7225.class_7874 registries) {
            return result.method_7972();
        }

        @Override
        public class_1865<BlastingRecipe> method_8119() {
            return SERIALIZER;
        }

        @Override
        public class_3956<BlastingRecipe> method_17716() {
            return TYPE;
        }

        @Override
        public class_9887 method_61671() {
            return class_9887.method_61682(ingredient);
        }

        /**
         * A fixed book category is returned, the same value the shaped recipe returns, unlike
         * Minecraft, which picks a blast furnace category from blocks or misc.
         */
        @Override
        public class_10355 method_64668() {
            return class_314.field_1810;
        }
    }
}
