/*
 * Extends class_4942 to write block model JSON for the "fusion:model" loader with type
 * "connecting". create resolves the model id, the texture map and the block's registry id up
 * front. It then hands output a lambda that assembles the JSON from those values: an optional
 * parent, the textures and a connections rule. createTextureMap supplies the texture entries from
 * the template's required slots together with the slots of the given mapping.
 */
package dev.rbn.dismember.registrate.data.model;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Streams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.class_10411;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4942;
import net.minecraft.class_4944;
import net.minecraft.class_4945;
import net.minecraft.class_7923;

import org.jspecify.annotations.NonNull;

public class FusionModelTemplate extends class_4942 {

    /**
     * Kept here as well as passed to super because create writes it into the JSON itself.
     */
    private final Optional<class_2960> parent;
    private final Set<class_4945> requiredSlots;

    public FusionModelTemplate(Optional<class_2960> parent, Optional<String> variant, class_4945... requiredSlots) {
        super(parent, variant, requiredSlots);
        this.parent = parent;
        // Set.of throws on a repeated slot, so the required slots passed in must be distinct.
        this.requiredSlots = Set.of(requiredSlots);
    }

    @SuppressWarnings("deprecation")
    public @NonNull class_2960 create(@NonNull class_2248 block, @NonNull class_4944 textureMapping,
                                      BiConsumer<class_2960, class_10411> output, List<class_2248> otherConnections) {
        class_2960 modelId = this.method_54828(block);
        Map<class_4945, class_2960> textures = this.createTextureMap(textureMapping);

        // the block's own id, matched so the block connects to itself.
        class_2960 blockId = class_7923.field_41175.method_10221(block);

        // The JSON is assembled inside this lambda from modelId-independent values already
        // computed above and captured by it.
        output.accept(modelId, () -> {
            JsonObject json = new JsonObject();
            json.addProperty("loader", "fusion:model");
            json.addProperty("type", "connecting");
            this.parent.ifPresent((parent) -> {
                json.addProperty("parent", parent.toString());
            });
            JsonObject textureJson = new JsonObject();
            textures.forEach((key, id) -> {
                textureJson.addProperty(key.method_25912(), id.toString());
            });
            json.add("textures", textureJson);
            // connections is an "or" over predicates: the first entry is an "and" needing a
            // visible face plus a match with this block, and each block in otherConnections adds a
            // bare match_block. With two other blocks the array holds three entries, and those two
            // match without any face check.
            JsonObject connections = new JsonObject();
            connections.addProperty("type", "or");
            JsonArray predicates = new JsonArray();
            JsonObject test = new JsonObject();
            test.addProperty("type", "and");
            JsonArray andpredicates = new JsonArray();
            JsonObject face = new JsonObject();
            face.addProperty("type", "is_face_visible");
            andpredicates.add(face);
            test.add("predicates", andpredicates);
            predicates.add(test);

            JsonObject match = new JsonObject();
            match.addProperty("type", "match_block");
            match.addProperty("block", blockId.toString());

            // andpredicates was already added to test, so this entry still lands inside the "and".
            andpredicates.add(match);

            // An empty list leaves only the self-match rule.
            for (class_2248 other: otherConnections){
                class_2960 otherBlockId = class_7923.field_41175.method_10221(other);
                JsonObject otherMatch = new JsonObject();
                otherMatch.addProperty("type", "match_block");
                otherMatch.addProperty("block", otherBlockId.toString());
                predicates.add(otherMatch);
            }

            connections.add("predicates", predicates);
            json.add("connections", connections);
            return json;
        });
        return modelId;
    }

    private Map<class_4945, class_2960> createTextureMap(class_4944 textureMapping) {
        Stream<class_4945> slots = Streams.concat(this.requiredSlots.stream(), textureMapping.method_25861());
        // Each slot maps to textureMapping.method_25867 of that slot; the stream lists the
        // template's required slots first, then those method_25861 reports.
        return slots.collect(ImmutableMap.toImmutableMap(slot -> slot, textureMapping::method_25867));
    }
}
