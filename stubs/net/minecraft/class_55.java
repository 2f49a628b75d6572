// Stand-in for Minecraft's LootPool (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    /** A pool: how many rolls, its entries, and the functions and conditions on the whole pool. */
    public static class class_56 implements class_116<class_56>, class_192<class_56> {
        private class_44 rolls = class_44.method_32448(1.0F);
        private final List<class_77> entries = new ArrayList<>();
        private final List<class_104> functions = new ArrayList<>();
        private final List<class_201> conditions = new ArrayList<>();

        /**
         * Only a constant number of rolls can be set here, while Minecraft's pool builder accepts
         * any number provider, such as a uniform range.
         */
        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        @Override
        public class_56 method_511(class_104 function) {
            functions.add(function);
            return this;
        }

        @Override
        public class_56 method_840(class_201 condition) {
            conditions.add(condition);
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("rolls", rolls.value());
            JsonArray entriesJson = new JsonArray();
            entries.forEach(e -> entriesJson.add(e.toJson()));
            json.add("entries", entriesJson);
            class_77.addFunctionsAndConditions(json, functions, conditions);
            return json;
        }
    }
}
