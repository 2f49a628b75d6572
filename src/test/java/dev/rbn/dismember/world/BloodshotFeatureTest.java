/*
 * Checks the mod's ore features in three ways. Biome modifications must receive the bloodshot and
 * marble placed features. The bloodshot configured features, read from the data files, must put
 * ore only in stone and clusters only in air against an ore. The bloodshot feature's size and
 * air-discard settings must behave at their edges. Features are generated the way the game reads
 * them: the type names a registered feature, that feature's config codec parses the config, and
 * the feature runs once at an origin with a seeded random so each run repeats the same outcome.
 */
package dev.rbn.dismember.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllPlacedFeatures;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6796;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class BloodshotFeatureTest {
    /**
     * Compared against every block that should stay stone.
     */
    private static final class_2680 STONE = class_2246.field_10340.method_9564();

    /**
     * Loads a JSON file from the test classpath; fail throws before a null stream would be read,
     * and try-with-resources closes the stream.
     */
    private static JsonObject resource(String file) throws IOException {
        try (InputStream in = BloodshotFeatureTest.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) fail("no data file " + file);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static class_2960 id(String text) {
        // Splits text at its first colon, e.g. dismember:bloodshot gives namespace dismember and
        // path bloodshot; text with no colon makes indexOf return -1, and substring(0, -1) throws.
        return class_2960.method_60655(text.substring(0, text.indexOf(':')), text.substring(text.indexOf(':') + 1));
    }

    /**
     * Wraps java.util.Random with a fixed seed so draws follow the same sequence on every run; the
     * three overridden methods pass their calls through to it.
     */
    private static class_5819 random(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return random.nextInt(bound); }
            public float method_43057() { return random.nextFloat(); }
            public double method_43058() { return random.nextDouble(); }
        };
    }

    /** Reads a configured feature as the game does: its "config" through the codec of the feature its "type" names. */
    @SuppressWarnings("unchecked")
    private static boolean generate(class_3218 world, class_2338 origin, JsonObject configured) {
        // The unchecked cast lets the parsed config be handed back to the same feature.
        class_3031<class_3037> feature = (class_3031<class_3037>) class_7923.field_41144
                .method_10223(id(configured.get("type").getAsString())).orElseThrow().comp_349();
        class_3037 config = feature.configCodec.parse(JsonOps.INSTANCE, configured.get("config")).getOrThrow();
        // Seed 7 is used for every call; the boolean result is what the tests read as whether
        // anything was placed.
        return feature.method_13151(new class_5821<>(world, origin, random(7), config));
    }

    /**
     * Builds a bloodshot configured feature with one target, where stone becomes ore and air
     * becomes a cluster; size and discard chance are formatted in, e.g. size 1 and 1.0 for the
     * enclosed case.
     */
    private static JsonObject bloodshot(int size, float discardOnAir) {
        return JsonParser.parseString("""
                {"type": "dismember:bloodshot", "config": {"size": %d, "discard_chance_on_air": %s, "targets": [{
                  "target": {"predicate_type": "minecraft:block_match", "block": "minecraft:stone"},
                  "state": {"Name": "dismember:bloodshot_ore"},
                  "cluster_target": {"predicate_type": "minecraft:block_match", "block": "minecraft:air"},
                  "cluster_state": {"Name": "dismember:bloodshot_cluster"}}]}}""".formatted(size, discardOnAir)).getAsJsonObject();
    }

    @Test
    void placedFeaturesAddedToBiomesGenerateTheirConfiguredFeature() throws IOException {
        Host.start();
        List<class_5321<class_6796>> added = new ArrayList<>();
        // Collects every placed feature key that biome modifications received during start.
        for (BiomeModifications.FeatureAddition addition : BiomeModifications.FEATURES) added.add(addition.placedFeature());
        assertTrue(added.containsAll(List.of(AllPlacedFeatures.BLOODSHOT_MIDDLE_KEY, AllPlacedFeatures.BLOODSHOT_SMALL_KEY, AllPlacedFeatures.MARBLE)));

        for (class_5321<class_6796> key : List.of(AllPlacedFeatures.BLOODSHOT_MIDDLE_KEY, AllPlacedFeatures.BLOODSHOT_SMALL_KEY)) {
            // Follows each placed feature file to the configured feature it names, then loads that
            // file from the named namespace.
            class_2960 id = id(resource("data/dismember/worldgen/placed_feature/" + key.method_29177().method_12832() + ".json")
                    .get("feature").getAsString());
            JsonObject configured = resource("data/" + id.method_12836() + "/worldgen/configured_feature/" + id.method_12832() + ".json");

            // Stone up to y 0 with air above: the vein replaces stone only, and clusters grow into the air facing out of an ore.
            class_3218 world = Host.serverWorld();
            // Fills a 29 by 15 by 29 box of stone from y -14 to 0 around the origin where the
            // feature runs.
            for (class_2338 pos : class_2338.method_10097(new class_2338(-14, -14, -14), new class_2338(14, 0, 14))) world.method_8652(pos, STONE, 2);
            assertTrue(generate(world, class_2338.field_10980, configured), key.toString());
            int ores = 0;
            // The scan covers the stone box and the box of the same width up to y 14 above it, so
            // any block placed outside the expected kinds fails.
            for (class_2338 pos : class_2338.method_10097(new class_2338(-14, -14, -14), new class_2338(14, 14, 14))) {
                class_2680 state = world.method_8320(pos);
                if (state.method_26204() == AllBlocks.BLOODSHOT_ORE.getBlock()) {
                    assertTrue(pos.method_10264() <= 0, pos.toString());
                    ores++;
                } else if (state.method_26204() == AllBlocks.BLOODSHOT_CLUSTER.getBlock()) {
                    assertTrue(pos.method_10264() > 0, pos.toString());
                    // The cluster's facing points out of its support, so the block on the opposite
                    // side must be ore.
                    class_2338 support = pos.method_10093(state.method_11654(class_2741.field_12525).method_10153());
                    assertSame(AllBlocks.BLOODSHOT_ORE.getBlock(), world.method_8320(support).method_26204(), pos.toString());
                } else {
                    // Any other block must be untouched: stone at y 0 or below, air above.
                    assertEquals(pos.method_10264() <= 0 ? STONE : class_2246.field_10124.method_9564(), state, pos.toString());
                }
            }
            assertTrue(ores > 0, key.toString());
        }

        // The marble placed feature names its configured feature as dismember: followed by a name;
        // the prefix is cut off to build the file path.
        JsonObject marble = resource("data/dismember/worldgen/configured_feature/" + resource("data/dismember/worldgen/placed_feature/"
                + AllPlacedFeatures.MARBLE.method_29177().method_12832() + ".json").get("feature").getAsString().substring("dismember:".length()) + ".json");
        assertEquals("minecraft:ore", marble.get("type").getAsString());
        // The ore's first target state must be the marble block's registry id.
        assertEquals(class_7923.field_41175.method_10221(AllBlocks.MARBLE.getBlock()).toString(), marble.getAsJsonObject("config")
                .getAsJsonArray("targets").get(0).getAsJsonObject().getAsJsonObject("state").get("Name").getAsString());
    }

    @Test
    void sizeZeroPlacesNothingAndAirExposedBlocksAreDiscardedByChance() {
        class_3218 world = Host.serverWorld();
        class_2338 lone = new class_2338(0, 10, 0);
        world.method_8652(lone, STONE, 2);
        // Size 0 places nothing, and size 1 with discard chance 1 skips a lone stone block that
        // has air around it, so the block stays stone.
        assertFalse(generate(world, lone, bloodshot(0, 0f)));
        assertFalse(generate(world, lone, bloodshot(1, 1f)));
        assertEquals(STONE, world.method_8320(lone));

        // Enclosed in stone, the block is not exposed, so a discard chance of 1 does not skip it; no air, no cluster.
        class_2338 enclosed = new class_2338(20, 10, 0);
        // Fills the 3 by 3 by 3 cube around enclosed with stone, so all six faces of the centre
        // touch stone.
        for (class_2338 pos : class_2338.method_10097(enclosed.method_10069(-1, -1, -1), enclosed.method_10069(1, 1, 1))) world.method_8652(pos, STONE, 2);
        assertTrue(generate(world, enclosed, bloodshot(1, 1f)));
        assertSame(AllBlocks.BLOODSHOT_ORE.getBlock(), world.method_8320(enclosed).method_26204());
        // With no air beside the ore, no cluster appears on any side.
        for (class_2350 side : class_2350.values()) assertEquals(STONE, world.method_8320(enclosed.method_10093(side)));
    }
}
