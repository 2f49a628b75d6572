// Stand-in for Minecraft's BlockStateModelGenerator (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class class_4910 {
    public static final class_10804 field_56782 = rotateX(90);
    public static final class_10804 field_56783 = rotateX(180);
    public static final class_10804 field_56785 = rotateY(90);
    public static final class_10804 field_56786 = rotateY(180);
    public static final class_10804 field_56787 = rotateY(270);

    public final Consumer<class_4917> field_22830;
    public final BiConsumer<class_2960, class_10411> field_22831;
    private final class_10405 itemModelOutput;

    public class_4910(Consumer<class_4917> blockStateCollector, class_10405 itemModelOutput,
                      BiConsumer<class_2960, class_10411> modelCollector) {
        this.field_22830 = blockStateCollector;
        this.itemModelOutput = itemModelOutput;
        this.field_22831 = modelCollector;
    }

    private static class_10804 rotateX(int degrees) {
        return variant -> new class_813(variant.model(), degrees, variant.y());
    }

    private static class_10804 rotateY(int degrees) {
        return variant -> new class_813(variant.model(), variant.x(), degrees);
    }

    public static class_813 method_67806(class_2960 model) {
        return new class_813(model);
    }

    public static class_807 method_67822(class_813 variant) {
        return new class_807(List.of(variant));
    }

    public static class_807 method_67835(class_2960 model) {
        return method_67822(method_67806(model));
    }

    public static class_4925 method_25644(class_2248 block, class_807 variant) {
        return new class_4925(block, Map.of("", variant));
    }

    public static class_4917 method_25668(class_2248 block, class_807 bottom, class_807 top, class_807 doubleSlab) {
        Map<String, class_807> variants = new LinkedHashMap<>();
        variants.put("type=bottom", bottom);
        variants.put("type=double", doubleSlab);
        variants.put("type=top", top);
        return new class_4925(block, variants);
    }

    /** Every facing, half and shape; the base model faces east, upside-down stairs are turned over on x. */
    public static class_4917 method_25646(class_2248 block, class_807 inner, class_807 straight, class_807 outer) {
        Map<String, class_807> variants = new LinkedHashMap<>();
        String[] facings = {"east", "south", "west", "north"};
        for (int f = 0; f < facings.length; f++) {
            for (String half : new String[] {"bottom", "top"}) {
                for (String shape : new String[] {"straight", "inner_left", "inner_right", "outer_left", "outer_right"}) {
                    class_807 model = shape.startsWith("inner") ? inner : shape.startsWith("outer") ? outer : straight;
                    int y = f * 90;
                    if (half.equals("bottom") && shape.endsWith("left")) y += 270;
                    if (half.equals("top") && shape.endsWith("right")) y += 90;
                    int x = half.equals("top") ? 180 : 0;
                    int yRotation = y % 360;
                    // Rotated stair variants get only x and y here and never uvlock, unlike
                    // Minecraft, whose stair blockstates also set uvlock to true on every variant
                    // that is turned.
                    variants.put("facing=" + facings[f] + ",half=" + half + ",shape=" + shape,
                            model.method_67929(variant -> new class_813(variant.model(), x, yRotation)));
                }
            }
        }
        return new class_4925(block, variants);
    }

    public void method_25623(class_2248 block, class_2960 parentModel) {
        itemModelOutput.method_75343(block.method_8389(), class_10410.method_65481(parentModel));
    }

    /** A cross model on the block's own texture, pointing up by default and turned to each facing. */
    public void method_32229(class_2248 block) {
        class_2960 blockModel = class_4941.method_25843(block, "");
        class_2960 itemModel = class_4941.method_25841(block.method_8389(), "");
        field_22831.accept(blockModel, () -> model("minecraft:block/cross", "cross", blockModel));
        field_22831.accept(itemModel, () -> model("minecraft:item/generated", "layer0", blockModel));
        itemModelOutput.method_75343(block.method_8389(), class_10410.method_65481(itemModel));

        class_807 up = method_67835(blockModel);
        Map<String, class_807> variants = new LinkedHashMap<>();
        variants.put("facing=down", up.method_67929(field_56783));
        variants.put("facing=east", up.method_67929(field_56782).method_67929(field_56785));
        variants.put("facing=north", up.method_67929(field_56782));
        variants.put("facing=south", up.method_67929(field_56782).method_67929(field_56786));
        variants.put("facing=up", up);
        variants.put("facing=west", up.method_67929(field_56782).method_67929(field_56787));
        field_22830.accept(new class_4925(block, variants));
    }

    private static JsonObject model(String parent, String textureKey, class_2960 texture) {
        JsonObject textures = new JsonObject();
        textures.addProperty(textureKey, texture.toString());
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent);
        json.add("textures", textures);
        return json;
    }
}
