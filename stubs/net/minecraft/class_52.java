// Stand-in for Minecraft's LootTable (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A loot table's pools; datagen writes it as the loot table JSON ({@link class_53#toJson}). */
public class class_52 {
    public static class_53 method_324() {
        return new class_53();
    }

    public static class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        /** Host driver: the table as loot table JSON ({"pools": [...]}); the writer adds "type". */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            JsonArray array = new JsonArray();
            pools.forEach(p -> array.add(p.toJson()));
            json.add("pools", array);
            return json;
        }
    }
}
