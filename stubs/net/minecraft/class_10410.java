// Stand-in for Minecraft's ItemModels (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_10410 {
    public static class_10439.class_10441 method_65481(class_2960 model) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:model");
            json.addProperty("model", model.toString());
            return json;
        };
    }
}
