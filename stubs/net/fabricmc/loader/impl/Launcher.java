// Stand-in for Fabric Loader's launcher (host program, not rebuilt): reads fabric.mod.json, creates the entrypoints
// and calls them in the loader's order (main, then client); given a folder, runs the fabric-datagen entrypoint into it.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1074;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class Launcher {
    private static JsonObject mod;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        for (String name : start()) System.out.println("loaded entrypoint " + name);
        if (args.length > 0) {
            String name = datagen(Path.of(args[0]));
            System.out.println("ran datagen entrypoint " + name + " into " + args[0]);
        }
        for (class_2960 id : class_7923.ROOT.ids()) {
            class_2378<?> registry = class_7923.ROOT.get(id).orElseThrow();
            System.out.println("registry " + id + ": " + ((class_2370<?>) registry).ids().size() + " entries");
        }
    }

    /** Loads the mod once, as the loader does: every main entrypoint, then every client one. Returns their class names. */
    public static synchronized List<String> start() throws ReflectiveOperationException {
        List<String> names = new ArrayList<>();
        if (mod != null) return names;
        mod = readModJson();
        // The game's own blocks and items are registered before any mod starts, as Minecraft's bootstrap does.
        Class.forName("net.minecraft.class_2246");
        Class.forName("net.minecraft.class_1802");
        for (String name : entrypoints("main")) {
            ((ModInitializer) create(name)).onInitialize();
            names.add(name);
        }
        // The client loads the mod's language file from its resources before it starts the client entrypoints.
        loadLanguage("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        for (String name : entrypoints("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
            names.add(name);
        }
        return names;
    }

    /** Runs the fabric-datagen entrypoint over a generator that writes into the folder. */
    public static String datagen(Path folder) throws Exception {
        String name = entrypoints("fabric-datagen").getFirst();
        FabricDataGenerator generator = new FabricDataGenerator(mod.get("id").getAsString(), folder, class_7923.lookup());
        ((DataGeneratorEntrypoint) create(name)).onInitializeDataGenerator(generator);
        generator.run();
        return name;
    }

    private static JsonObject readModJson() throws ReflectiveOperationException {
        JsonObject json = readJson("fabric.mod.json");
        if (json == null) throw new ClassNotFoundException("fabric.mod.json is not on the classpath");
        return json;
    }

    private static void loadLanguage(String path) throws ReflectiveOperationException {
        JsonObject lang = readJson(path);
        // Only en_us is loaded, and a missing file is skipped. Minecraft loads en_us and then the
        // chosen language over it.
        if (lang != null) lang.entrySet().forEach(e -> class_1074.translations.put(e.getKey(), e.getValue().getAsString()));
    }

    private static JsonObject readJson(String path) throws ReflectiveOperationException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new ReflectiveOperationException(e);
        }
    }

    private static List<String> entrypoints(String kind) {
        List<String> names = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all != null && all.has(kind)) {
            // Only plain strings are read. The loader also takes {"adapter", "value"} objects, on
            // which getAsString throws here.
            for (JsonElement e : all.getAsJsonArray(kind)) names.add(e.getAsString());
        }
        return names;
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }
}
