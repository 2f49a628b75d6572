// Stand-in for Minecraft's ItemEntry (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Loot entry dropping one item, with its functions and conditions. */
public final class class_77 implements class_116<class_77>, class_192<class_77> {
    private final class_1792 item;
    private final List<class_104> functions = new ArrayList<>();
    private final List<class_201> conditions = new ArrayList<>();

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_77 method_411(class_1935 item) {
        return new class_77(item.method_8389());
    }

    @Override
    public class_77 method_511(class_104 function) {
        functions.add(function);
        return this;
    }

    @Override
    public class_77 method_840(class_201 condition) {
        conditions.add(condition);
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", class_7923.field_41178.method_10221(item).toString());
        addFunctionsAndConditions(json, functions, conditions);
        return json;
    }

    /** Adds the "functions" and "conditions" arrays, each only when it has members; pools share it. */
    static void addFunctionsAndConditions(JsonObject json, List<class_104> functions, List<class_201> conditions) {
        if (!functions.isEmpty()) {
            JsonArray array = new JsonArray();
            functions.forEach(f -> array.add(f.toJson()));
            json.add("functions", array);
        }
        if (!conditions.isEmpty()) {
            JsonArray array = new JsonArray();
            conditions.forEach(c -> array.add(c.toJson()));
            json.add("conditions", array);
        }
    }
}
