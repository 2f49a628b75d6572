// Stand-in for Minecraft's ShapedRecipeJsonBuilder (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Datagen: builds a shaped crafting recipe (pattern rows, key, result) and hands it to the exporter. */
public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<String, class_1856> key = new LinkedHashMap<>();
    private final Map<String, class_2066.class_2068> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10436(class_7225<class_1792> registryLookup, class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    /**
     * Rows of any width are accepted, where Minecraft throws when a row's width differs from the
     * first row's.
     */
    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * A repeated character silently replaces the earlier ingredient and a space may be keyed,
     * where Minecraft throws for both.
     */
    public class_2447 method_10428(Character c, class_1856 ingredient) {
        key.put(String.valueOf(c), ingredient);
        return this;
    }

    public class_2447 method_10429(String name, class_2066.class_2068 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saved under the output item's id. */
    public void method_10431(class_8790 exporter) {
        method_17972(exporter, class_5321.method_29179(class_7924.field_52178, class_7923.field_41178.method_10221(output)));
    }

    /**
     * Nothing is validated and no recipe-unlock criterion or reward is added, unlike Minecraft,
     * which checks pattern, key and criteria first.
     */
    public void method_17972(class_8790 exporter, class_5321<class_1860<?>> recipeKey) {
        ShapedRecipe recipe = new ShapedRecipe(category.name, key, pattern, new class_1799(output, count));
        class_8790.AdvancementBuilder advancement = exporter.method_53818();
        criteria.forEach(advancement::method_705);
        class_2960 id = recipeKey.value;
        exporter.method_53819(recipeKey, recipe, advancement.method_695(class_2960.method_60655(id.method_12836(), "recipes/" + category.name + "/" + id.method_12832())));
    }

    /** Stand-in for ShapedRecipe (minecraft:crafting_shaped): rows of key characters, matched anywhere in a square grid. */
    public record ShapedRecipe(String category, Map<String, class_1856> key, List<String> pattern, class_1799 result) implements class_1860<class_9695> {
        static final class_3956<ShapedRecipe> TYPE = class_2378.method_10230(class_7923.field_41188, class_2960.method_60656("crafting"), new class_3956<ShapedRecipe>() {
        });
        static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.STRING.optionalFieldOf("category", "misc").forGetter(ShapedRecipe::category),
                Codec.unboundedMap(Codec.STRING, class_1856.field_46095).fieldOf("key").forGetter(ShapedRecipe::key),
                Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipe::pattern),
                class_1799.field_24671.fieldOf("result").forGetter(ShapedRecipe::result)
        ).apply(i, ShapedRecipe::new));
        static final class_1865<ShapedRecipe> SERIALIZER = class_2378.method_10230(class_7923.field_41189, class_2960.method_60656("crafting_shaped"), new class_1865<ShapedRecipe>() {
            private final class_9139<class_9129, ShapedRecipe> packetCodec = class_9326.jsonPacketCodec(CODEC.codec());

            @Override
            public MapCodec<ShapedRecipe> method_53736() {
                return CODEC;
            }

            @Override
            public class_9139<class_9129, ShapedRecipe> method_56104() {
                return packetCodec;
            }
        });

        /**
         * Only the unmirrored pattern is tried, unlike Minecraft, which also matches the pattern's
         * left-right mirror.
         */
        @Override
        public boolean method_8115(class_9695 input, class_1937 world) {
            int size = (int) Math.sqrt(input.method_59983());
            int height = pattern.size(), width = pattern.isEmpty() ? 0 : pattern.getFirst().length();
            for (int dy = 0; dy + height <= size; dy++)
                for (int dx = 0; dx + width <= size; dx++)
                    if (matchesAt(input, size, dx, dy)) return true;
            return false;
        }

        private boolean matchesAt(class_9695 input, int size, int dx, int dy) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    class_1799 stack = input.method_59984(y * size + x);
                    int py = y - dy, px = x - dx;
                    char c = py >= 0 && py < pattern.size() && px >= 0 && px < pattern.get(py).length() ? pattern.get(py).charAt(px) : ' ';
                    class_1856 ingredient = key.get(String.valueOf(c));
                    if (ingredient == null ? !stack.method_7960() : !ingredient.method_8093(stack)) return false;
                }
            }
            return true;
        }

        @Override
        public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
            return result.method_7972();
        }

        @Override
        public class_1865<ShapedRecipe> method_8119() {
            return SERIALIZER;
        }

        @Override
        public class_3956<ShapedRecipe> method_17716() {
            return TYPE;
        }

        @Override
        public class_9887 method_61671() {
            List<class_1856> ingredients = new ArrayList<>();
            for (String row : pattern)
                for (char c : row.toCharArray())
                    if (key.containsKey(String.valueOf(c))) ingredients.add(key.get(String.valueOf(c)));
            return class_9887.method_61686(ingredients);
        }

        /**
         * One fixed book category is returned whatever the recipe's category, unlike Minecraft,
         * which picks it from the crafting category.
         */
        @Override
        public class_10355 method_64668() {
            return class_314.field_1810;
        }
    }
}
