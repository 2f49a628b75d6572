// Stand-in for Fabric API's FabricRecipeProvider (host library, not rebuilt): runs the mod's recipe generator and writes data/<ns>/recipe/<id>.json through each recipe's serializer codec, and each recipe's unlock advancement under its id.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1935;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    protected FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter);

    public abstract String method_10321();

    @Override
    public void run() throws IOException {
        Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();
        List<class_8779> advancements = new ArrayList<>();
        class_8790 exporter = new class_8790() {
            @Override
            public void method_53819(class_5321<class_1860<?>> key, class_1860<?> recipe, class_8779 advancement) {
                if (recipes.putIfAbsent(key.method_29177(), recipe) != null) throw new IllegalStateException("Duplicate recipe " + key.method_29177());
                if (advancement != null) advancements.add(advancement);
            }

            @Override
            public class_8790.AdvancementBuilder method_53818() {
                return new class_8790.AdvancementBuilder();
            }
        };
        method_62766(registriesFuture.join(), exporter).method_10419();
        for (Map.Entry<class_2960, class_1860<?>> entry : recipes.entrySet()) {
            output.writeJson("data", "recipe", entry.getKey(), toJson(entry.getValue()));
        }
        for (class_8779 advancement : advancements) {
            output.writeJson("data", "advancement", advancement.id(), toJson(advancement));
        }
    }

    // {"type": serializer id, ...the fields the serializer's codec writes}.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonObject toJson(class_1860<?> recipe) {
        class_1865<?> serializer = recipe.method_8119();
        MapCodec<class_1860<?>> codec = (MapCodec) serializer.method_53736();
        JsonElement fields = codec.codec().encodeStart(JsonOps.INSTANCE, recipe).getOrThrow();
        class_2960 type = class_7923.field_41189.method_10221(serializer);
        JsonObject json = new JsonObject();
        json.addProperty("type", type.method_12836() + ":" + type.method_12832());
        fields.getAsJsonObject().entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
        return json;
    }

    // The unlock advancement under the recipes root: each criterion an inventory_changed on its items, each one required.
    private static JsonObject toJson(class_8779 advancement) {
        JsonObject criteria = new JsonObject();
        JsonArray requirements = new JsonArray();
        advancement.criteria().forEach((name, criterion) -> {
            JsonArray items = new JsonArray();
            for (class_1935 item : criterion.items()) {
                JsonObject predicate = new JsonObject();
                predicate.addProperty("items", class_7923.field_41178.method_10221(item.method_8389()).toString());
                items.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", items);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            criteria.add(name, json);
            // Each criterion gets a requirement of its own here, so all of them must be met; the
            // game's recipe advancements put every criterion into one requirement, which any one
            // of them meets.
            JsonArray requirement = new JsonArray();
            requirement.add(name);
            requirements.add(requirement);
        });
        // Unlike the game's recipe advancements, no recipe_unlocked criterion and no rewards
        // naming the recipe are written.
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        json.add("criteria", criteria);
        json.add("requirements", requirements);
        return json;
    }
}
