// Stand-in for Minecraft's VariantsBlockModelDefinitionCreator (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/** A "variants" blockstate: each state key maps to one model variant or a list of them. */
public class class_4925 implements class_4917 {
    private final class_2248 block;
    private final Map<String, class_807> variants;

    class_4925(class_2248 block, Map<String, class_807> variants) {
        this.block = block;
        this.variants = variants;
    }

    public static class_10796 method_67852(class_2248 block) {
        return new class_10796(block);
    }

    @Override
    public class_2248 method_25743() {
        return block;
    }

    @Override
    public JsonObject get() {
        JsonObject variantsJson = new JsonObject();
        variants.forEach((key, variant) -> variantsJson.add(key, toJson(variant)));
        JsonObject json = new JsonObject();
        json.add("variants", variantsJson);
        return json;
    }

    private static JsonElement toJson(class_807 weighted) {
        if (weighted.variants().size() == 1) return toJson(weighted.variants().getFirst());
        JsonArray array = new JsonArray();
        weighted.variants().forEach(variant -> array.add(toJson(variant)));
        return array;
    }

    /**
     * Only model, x and y are written; Minecraft's variant JSON can also carry uvlock and weight,
     * which this stub never writes.
     */
    private static JsonObject toJson(class_813 variant) {
        JsonObject json = new JsonObject();
        json.addProperty("model", variant.model().toString());
        if (variant.x() != 0) json.addProperty("x", variant.x());
        if (variant.y() != 0) json.addProperty("y", variant.y());
        return json;
    }

    public static final class class_10796 {
        private final class_2248 block;

        class_10796(class_2248 block) {
            this.block = block;
        }

        public class_4925 method_67859(class_4926<class_807> variantMap) {
            return new class_4925(block, variantMap.variants);
        }
    }
}
