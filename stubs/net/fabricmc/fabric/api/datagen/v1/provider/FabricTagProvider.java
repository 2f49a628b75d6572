// Stand-in for Fabric API's FabricTagProvider (host library, not rebuilt): collects tag members and writes data/<ns>/tags/<kind>/<tag>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricTagProvider<T> implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final String kind;
    private final Function<T, class_2960> idOf;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_2960, ValueBuilder<T>> builders = new LinkedHashMap<>();

    protected FabricTagProvider(FabricDataOutput output, String kind, Function<T, class_2960> idOf, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.kind = kind;
        this.idOf = idOf;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected ValueBuilder<T> valueLookupBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag.id(), id -> new ValueBuilder<>());
    }

    @Override
    public void run() throws IOException {
        method_10514(registriesFuture.join());
        for (Map.Entry<class_2960, ValueBuilder<T>> entry : builders.entrySet()) {
            JsonArray values = new JsonArray();
            for (T value : entry.getValue().values) {
                class_2960 id = idOf.apply(value);
                values.add(id.method_12836() + ":" + id.method_12832());
            }
            JsonObject json = new JsonObject();
            json.add("values", values);
            output.writeJson("data", "tags/" + kind, entry.getKey(), json);
        }
    }

    // The tag's members so far; method_71554 (add) is named as the mod calls it.
    public static final class ValueBuilder<T> {
        /**
         * A member added twice is kept once here, while the game's tag builder keeps every add,
         * repeats included.
         */
        private final Set<T> values = new LinkedHashSet<>();

        /**
         * Only plain adds exist in this stub; the real builder can also add other tags and
         * optional entries.
         */
        public ValueBuilder<T> method_71554(T value) {
            values.add(value);
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, "block", block -> class_7923.field_41175.method_10221(block), registriesFuture);
        }
    }
}
