// Stand-in for Fabric API's FabricModelProvider (host library, not rebuilt): runs the mod's block state and item model generation, gives each of the mod's block items still without an item model its block's model, and writes the JSON it collects.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_10405;
import net.minecraft.class_10410;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4941;
import net.minecraft.class_4917;
import net.minecraft.class_7923;

public abstract class FabricModelProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    @SuppressWarnings("unchecked")
    public void run() throws IOException {
        List<class_4917> blockStates = new ArrayList<>();
        // A model added twice under one id replaces the first here, while the game's provider
        // throws on a duplicate model.
        Map<class_2960, Object> models = new LinkedHashMap<>();
        Map<class_1792, Object> itemModels = new LinkedHashMap<>();
        class_10405 itemOutput = (item, model) -> itemModels.put(item, model);

        generateBlockStateModels(new class_4910(blockStates::add, itemOutput, models::put));
        generateItemModels(new class_4915(itemOutput, models::put));
        // As the game's provider does: a block item of the mod still without a definition shows its block's model.
        class_2370<class_1792> items = (class_2370<class_1792>) class_7923.field_41178;
        for (class_2960 id : items.ids()) {
            if (id.method_12836().equals(output.getModId()) && items.get(id).orElseThrow() instanceof class_1747 blockItem && !itemModels.containsKey(blockItem))
                itemModels.put(blockItem, class_10410.method_65481(class_4941.method_25843(blockItem.method_7711(), "")));
        }

        for (class_4917 blockState : blockStates) {
            output.writeJson("assets", "blockstates", class_7923.field_41175.method_10221(blockState.method_25743()), blockState);
        }
        for (Map.Entry<class_2960, Object> model : models.entrySet()) {
            output.writeJson("assets", "models", model.getKey(), model.getValue());
        }
        for (Map.Entry<class_1792, Object> itemModel : itemModels.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("model", FabricDataOutput.toJson(itemModel.getValue()));
            output.writeJson("assets", "items", class_7923.field_41178.method_10221(itemModel.getKey()), json);
        }
    }
}
