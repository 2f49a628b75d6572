// Stand-in for Fabric API's FabricBlockLootTableProvider (host library, not rebuilt): collects block loot tables and writes data/<ns>/loot_table/blocks/<block>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_201;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    // A later table for the same block replaces the earlier one.
    private final Map<class_2248, class_52.class_53> tables = new LinkedHashMap<>();

    /**
     * The registry lookup is ignored in this stub, while in Fabric API it is passed on to the
     * game's block loot generator.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
    }

    public abstract void method_10379();

    public void method_45994(class_2248 block, Function<class_2248, class_52.class_53> tableFactory) {
        tables.put(block, tableFactory.apply(block));
    }

    // The block drops itself once, if it survives the explosion that broke it.
    public void method_46025(class_2248 block) {
        class_55.class_56 pool = class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(class_77.method_411(block));
        pool.method_840(class_201.method_871());
        tables.put(block, class_52.method_324().method_336(pool));
    }

    @Override
    public void run() throws IOException {
        method_10379();
        for (Map.Entry<class_2248, class_52.class_53> entry : tables.entrySet()) {
            class_2960 id = class_7923.field_41175.method_10221(entry.getKey());
            JsonObject json = new JsonObject();
            // Unlike the game's own block loot tables, no random_sequence field is written here.
            json.addProperty("type", "minecraft:block");
            entry.getValue().toJson().entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
            output.writeJson("data", "loot_table/blocks", id, json);
        }
    }
}
