// Stand-in for Minecraft's Model (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

/** A model template: parent model and texture slots; upload hands {"parent", "textures"} JSON to the collector. */
public class class_4942 {
    private final Optional<class_2960> parent;
    private final Optional<String> variant;
    private final List<class_4945> requiredTextures;

    public class_4942(Optional<class_2960> parent, Optional<String> variant, class_4945... requiredTextures) {
        this.parent = parent;
        this.variant = variant;
        this.requiredTextures = List.of(requiredTextures);
    }

    /** NS:block/PATH followed by this template's variant suffix. */
    public class_2960 method_54828(class_2248 block) {
        return class_4941.method_25843(block, variant.orElse(""));
    }

    public class_2960 method_25846(class_2248 block, class_4944 textures, BiConsumer<class_2960, class_10411> modelCollector) {
        return method_25852(method_54828(block), textures, modelCollector);
    }

    public class_2960 method_25852(class_2960 id, class_4944 textures, BiConsumer<class_2960, class_10411> modelCollector) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        if (!requiredTextures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            for (class_4945 key : requiredTextures) texturesJson.addProperty(key.method_25912(), textures.method_25867(key).toString());
            json.add("textures", texturesJson);
        }
        modelCollector.accept(id, () -> json);
        return id;
    }
}
