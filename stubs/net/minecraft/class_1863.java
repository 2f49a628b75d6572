// Stand-in for Minecraft's ServerRecipeManager (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** The server's recipes by key; recipe JSON is decoded with the serializer its "type" names. */
public class class_1863 {
    private final Map<class_5321<class_1860<?>>, class_8786<?>> recipes = new LinkedHashMap<>();

    /** Host driver: adds a recipe. */
    public void add(class_8786<?> entry) {
        recipes.put(entry.id(), entry);
    }

    /** Host driver: decodes a recipe file (data/NS/recipe/PATH.json, id NS:PATH) and adds it. */
    public class_8786<?> load(class_2960 id, JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        String type = object.get("type").getAsString();
        int colon = type.indexOf(':');
        class_2960 typeId = colon < 0 ? class_2960.method_60656(type) : class_2960.method_60655(type.substring(0, colon), type.substring(colon + 1));
        // An unknown type or a parse error throws in this stub, unlike Minecraft, which logs the
        // bad recipe and loads the rest.
        class_1865<?> serializer = class_7923.field_41189.method_10223(typeId)
                .orElseThrow(() -> new IllegalArgumentException("Unknown recipe serializer " + type + " in " + id)).comp_349();
        class_1860<?> recipe = serializer.method_53736().codec().parse(JsonOps.INSTANCE, object)
                .resultOrPartial(error -> { throw new IllegalArgumentException("Recipe " + id + ": " + error); }).orElseThrow();
        class_8786<?> entry = new class_8786<>(class_5321.method_29179(class_7924.field_52178, id), recipe);
        add(entry);
        return entry;
    }

    public Collection<class_8786<?>> method_8126() {
        return Collections.unmodifiableCollection(recipes.values());
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().method_17716() == type && ((T) entry.comp_1933()).method_8115(input, world))
                return Optional.of((class_8786<T>) entry);
        }
        return Optional.empty();
    }
}
