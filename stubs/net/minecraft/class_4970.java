// Stand-in for Minecraft's AbstractBlock (host program, not rebuilt): settings and the overridable block hooks this mod uses.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return RecordCodecBuilder.mapCodec(i -> i.group(method_54096()).apply(i, factory));
    }

    protected static <B extends class_4970> RecordCodecBuilder<B, class_2251> method_54096() {
        return class_2251.CODEC.forGetter(block -> block.settings);
    }

    @Override
    public class_1792 method_8389() {
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        if (id == null) return class_1802.field_8162;
        return class_7923.field_41178.method_10223(id).map(entry -> entry.comp_349()).orElse(class_1802.field_8162);
    }

    public String method_63499() {
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        return id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832();
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        return !state.method_51366();
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected boolean method_9542(class_2680 state) {
        return false;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    // The item entries of the block's loot table, data/<ns>/loot_table/blocks/<path>.json on the classpath, once for each of
    // a pool's constant rolls; a block with no table drops nothing. The game's own data is not on the classpath here, so
    // its blocks drop their item.
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        if (id == null || id.method_12836().equals("minecraft")) {
            class_1792 item = method_8389();
            return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
        }
        String file = "data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json";
        try (InputStream in = class_4970.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return List.of();
            List<class_1799> drops = new ArrayList<>();
            for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools"))
                for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsFloat(); roll++)
                    for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                        class_2960 name = class_2960.parse(entry.getAsJsonObject().get("name").getAsString());
                        class_7923.field_41178.method_10223(name).ifPresent(item -> drops.add(new class_1799(item.comp_349())));
                    }
            return drops;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        // The player's mining speed and whether it can harvest are ignored, and hardness 0 gives
        // 1. Minecraft divides the player's breaking speed by hardness and then by 30 or 100.
        float hardness = settings.hardness;
        if (hardness < 0) return 0.0f;
        return hardness == 0 ? 1.0f : 1.0f / hardness / 30.0f;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 orientation, boolean notify) {
    }

    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    public static class class_2251 {
        static final MapCodec<class_2251> CODEC = Codec.BOOL.xmap(b -> method_9637(), s -> true).optionalFieldOf("properties", method_9637());

        class_2498 sounds = class_2498.field_11544;
        float hardness;
        float resistance;
        boolean opaque = true;
        class_5321<class_2248> registryKey;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.sounds = block.settings.sounds;
            copy.hardness = block.settings.hardness;
            copy.resistance = block.settings.resistance;
            copy.opaque = block.settings.opaque;
            return copy;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        /**
         * Resistance is stored as given; Minecraft clamps a negative resistance to 0.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }
    }
}
