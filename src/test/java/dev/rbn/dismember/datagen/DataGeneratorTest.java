/*
 * Runs the mod's data generator into a temporary directory and checks the files it writes. These
 * are language keys for block items, one recipe per custom recipe type read back through the
 * server's recipe manager and re-encoded, the advancement beside each recipe, a loot table, a
 * blockstate, an item model and a recipe unlock advancement. Host.start runs first, before the
 * generator and before the registry lookups that follow. Files are parsed with Gson and compared
 * with what the game's codecs produce.
 */
package dev.rbn.dismember.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import dev.rbn.dismember.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGeneratorTest {
    /**
     * Parses the whole file as one JSON object; a file holding any other JSON kind makes
     * getAsJsonObject throw.
     */
    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void datagenWritesLangRecipesAdvancementsLootBlockstatesAndItemModels(@TempDir Path dir) throws Exception {
        Host.start();
        Launcher.datagen(dir);

        JsonObject lang = read(dir.resolve("assets/dismember/lang/en_us.json"));
        // Every block of the mod that has its own item is named in game by its block key.
        for (class_2960 id : ((class_2370<?>) class_7923.field_41175).ids()) {
            class_2248 block = class_7923.field_41175.method_10223(id).orElseThrow().comp_349();
            // Only blocks in the dismember namespace whose item is registered under the same id
            // are checked, so a block whose item has another id is skipped.
            if (id.method_12836().equals("dismember") && id.equals(class_7923.field_41178.method_10221(block.method_8389())))
                assertTrue(lang.has("block.dismember." + id.method_12832()), id.toString());
        }
        // Fixed strings pin the exact text the generator writes for a block and a view key.
        assertEquals("Hydraulic Press", lang.get("block.dismember.hydraulic_press").getAsString());
        assertEquals("Full Generator", lang.get("view.dismember.generator.full").getAsString());

        // One recipe of each custom type, read back by the server's recipe manager through the mod's serializer.
        class_1863 recipes = Host.serverWorld().method_64577();
        for (String type : List.of("pressing", "kiln", "application", "alloy")) {
            Path file;
            // try-with-resources closes the directory stream; sorting makes the chosen file the
            // first name in order, the same one on every run.
            try (Stream<Path> files = Files.list(dir.resolve("data/dismember/recipe/" + type))) {
                file = files.sorted().findFirst().orElseThrow();
            }
            JsonObject json = read(file);
            // Rebuilds the recipe id from the folder and file name, e.g. folder kiln and file
            // x.json give dismember:kiln/x.
            class_2960 id = class_2960.method_60655("dismember", type + "/" + file.getFileName().toString().replace(".json", ""));
            class_1860<?> recipe = recipes.load(id, json).comp_1933();
            // The loaded recipe must report the very serializer registered under dismember plus
            // the type name.
            class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_60655("dismember", type)).orElseThrow().comp_349();
            assertSame(serializer, recipe.method_8119(), type);
            // Re-encodes the recipe with that serializer's map codec; the raw casts are needed
            // because the codec's type parameter is unknown here.
            JsonElement again = (JsonElement) ((MapCodec) serializer.method_53736()).codec().encodeStart(JsonOps.INSTANCE, recipe).getOrThrow();
            // The encoded form carries no type field, so it is removed from the source JSON before
            // the two are compared.
            json.remove("type");
            assertEquals(json, again, type);
            // Each recipe file needs an advancement file of the same name under the same type
            // folder.
            assertTrue(Files.exists(dir.resolve("data/dismember/advancement/" + type + "/" + file.getFileName())), type);
        }

        JsonObject loot = read(dir.resolve("data/dismember/loot_table/blocks/bloodshot_ore.json"));
        // The first entry of the first pool must name the crystal item, not the ore block.
        assertEquals("dismember:bloodshot_crystal", loot.getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject blockstate = read(dir.resolve("assets/dismember/blockstates/marble.json"));
        // The marble blockstate's single variant must point to the marble block model.
        assertEquals("dismember:block/marble", blockstate.getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        // A block item the mod gave no item model shows its block's model; a recipe is unlocked by its builder's criterion.
        JsonObject marbleItem = read(dir.resolve("assets/dismember/items/marble.json"));
        assertEquals("dismember:block/marble", marbleItem.getAsJsonObject("model").get("model").getAsString());
        JsonObject unlock = read(dir.resolve("data/dismember/advancement/recipes/misc/hydraulic_press.json"));
        assertEquals("dismember:hydraulic_press", unlock.getAsJsonObject("criteria").getAsJsonObject("has_item")
                .getAsJsonObject("conditions").getAsJsonArray("items").get(0).getAsJsonObject().get("items").getAsString());
    }
}
