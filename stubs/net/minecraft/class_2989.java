// Stand-in for Minecraft's ServerAdvancementLoader (host program, not rebuilt): advancements by id, read from
// data/<ns>/advancement/<path>.json on the classpath when first asked for.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_8779 method_12896(class_2960 id) {
        return advancements.computeIfAbsent(id, class_2989::load);
    }

    // The criteria are kept by name; null when no data file names the advancement.
    private static class_8779 load(class_2960 id) {
        String file = "data/" + id.method_12836() + "/advancement/" + id.method_12832() + ".json";
        try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, class_2066.class_2068> criteria = new LinkedHashMap<>();
            for (String name : json.getAsJsonObject("criteria").keySet()) criteria.put(name, class_2066.class_2068.method_8959());
            return new class_8779(id, criteria);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void add(class_2960 id, class_8779 advancement) {
        advancements.put(id, advancement);
    }
}
