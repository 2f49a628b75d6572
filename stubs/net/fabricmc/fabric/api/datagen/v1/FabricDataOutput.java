// Stand-in for Fabric API's FabricDataOutput (host library, not rebuilt): the mod id and output folder providers write their JSON files into.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public class FabricDataOutput {
    private final String modId;
    private final Path outputFolder;

    public FabricDataOutput(String modId, Path outputFolder) {
        this.modId = modId;
        this.outputFolder = outputFolder;
    }

    public String getModId() {
        return modId;
    }

    public Path getOutputFolder() {
        return outputFolder;
    }

    // Writes <output>/<root>/<namespace>/<kind>/<path>.json, root being "assets" or "data".
    public Path writeJson(String root, String kind, class_2960 id, Object value) throws IOException {
        Path file = outputFolder.resolve(root).resolve(id.method_12836()).resolve(kind).resolve(id.method_12832() + ".json");
        Files.createDirectories(file.getParent());
        // Keys keep insertion order here, while the game's data providers sort keys before
        // writing.
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(toJson(value)) + "\n");
        return file;
    }

    // A value's JSON form: a JsonElement as it is, or what a Supplier of one (such as a model supplier) gives.
    public static JsonElement toJson(Object value) {
        if (value instanceof JsonElement json) return json;
        if (value instanceof Supplier<?> supplier) return toJson(supplier.get());
        throw new IllegalArgumentException("No JSON form for " + (value == null ? "null" : value.getClass().getName()));
    }
}
