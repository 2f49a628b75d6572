/*
 * Exercises three logistics pieces on a server world. Clicking stacks onto the filter item records
 * each item once, shows them in its tooltip, grants an advancement and survives a codec round
 * trip. The generator drain empties a held blood bucket into a generator platform it faces and
 * otherwise passes. An air vent placed beside a pipe turns away from it and connects only through
 * its back. Each test builds its own world and player from Host and shares only POS and the
 * helpers.
 */
package dev.rbn.dismember.content.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.JsonOps;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.power.base.DirectionalBloodBlock;
import dev.rbn.dismember.content.power.generator.GeneratorBlockEntity;
import dev.rbn.dismember.content.power.pipe.PipeBlock;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;
import dev.rbn.dismember.index.AllItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10712;
import net.minecraft.class_11352;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The item filter, the generator drain and the air vent. */
class LogisticsTest {
    /**
     * The anchor position for every test; the drain and vent tests also use its neighbouring
     * positions.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * A hit on the centre of pos's top face, with both boolean flags false, used as the click for
     * every use and placement here.
     */
    private static class_3965 hit(class_2338 pos) {
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false, false);
    }

    @Test
    void rightClickingItemsOntoAFilterListsEachOnceAndItKeepsThemWhenSaved() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        class_1799 filter = AllItems.FILTER.asStack();
        player.method_31548().method_5447(0, filter);
        // A slot view over inventory slot 0, so the filter's click handler sees the filter where
        // the player holds it; the empty cursor reference only fills the parameter.
        class_1735 slot = new class_1735(player.method_31548(), 0, 0, 0);
        class_5630 cursor = new class_5630() { };
        // Iron, quartz, iron: the repeated item checks that a filter lists each item once, and the
        // tooltip and the loaded list below both confirm two entries in first-seen order.
        for (class_1792 item : new class_1792[] {class_1802.field_8620, class_1802.field_8155, class_1802.field_8620})
            filter.method_7909().method_31566(filter, new class_1799(item, 5), slot, class_5536.field_27014, player, cursor);
        // Clicking with an empty stack must report not handled.
        assertFalse(filter.method_7909().method_31566(filter, class_1799.field_8037, slot, class_5536.field_27014, player, cursor));

        List<String> lines = new ArrayList<>();
        // Tooltip lines are gathered through the consumer, with an anonymous context, a fresh
        // class_10712 and a predicate that always answers false; only their strings are compared.
        filter.method_67194(new class_1792.class_9635() { }, new class_10712(), player, () -> false, line -> lines.add(line.getString()));
        assertEquals(List.of("- item.minecraft.iron_ingot", "- item.minecraft.quartz"), lines);
        var advancement = world.method_8503().method_3851().method_12896(class_2960.method_60655("dismember", "selectiveprocessing"));
        assertTrue(player.method_14236().granted.containsKey(advancement));

        // Encodes the whole stack to JSON with the stack codec and parses it back, then reads the
        // FILTER component, so the check covers how the component saves as well as what it holds.
        var saved = class_1799.field_24671.encodeStart(JsonOps.INSTANCE, filter).getOrThrow();
        Filter loaded = class_1799.field_24671.parse(JsonOps.INSTANCE, saved).getOrThrow().method_58694(AllComponents.FILTER);
        assertEquals(List.of(class_1802.field_8620, class_1802.field_8155), loaded.items().stream().map(h -> h.comp_349()).toList());
    }

    @Test
    void drainPutsTheHeldBloodIntoTheGeneratorItFacesAndOtherwiseDoesNothing() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        // The drain faces one fixed direction. With nothing placed there yet, the first use must
        // pass and leave the bucket count at 1.
        DrainBlock drain = (DrainBlock) AllBlocks.GENERATOR_DRAIN.getBlock();
        class_2680 state = drain.method_9564().method_11657(DrainBlock.field_11177, class_2350.field_11034);
        world.method_8501(POS, state);
        class_1799 bucket = new class_1799(AllItems.BUCKET_OF_BLOOD.get(), 1);

        assertSame(class_1269.field_52423, drain.method_55765(bucket, state, world, POS, player, class_1268.field_5808, hit(POS)));
        assertEquals(1, bucket.method_7947());

        // A generator platform placed on the side the drain faces turns the same use into success
        // and uses up the bucket.
        world.method_8501(POS.method_10078(), AllBlocks.GENERATOR_PLATFORM.getBlock().method_9564());
        assertSame(class_1269.field_5812, drain.method_55765(bucket, state, world, POS, player, class_1268.field_5808, hit(POS)));
        assertTrue(bucket.method_7960());
        // A lone platform is no assembled generator yet, so its tank is read from what it saves.
        var generator = assertInstanceOf(GeneratorBlockEntity.class, world.method_8321(POS.method_10078()));
        // Saves the block entity with the registry lookup and wraps the NBT in a reader whose
        // error sink drops everything. It then reads the float "blood" with 0 as fallback, so a
        // missing key fails against 500.
        assertEquals(500f, new class_11352(m -> { }, generator.method_38244(class_7923.lookup())).method_71423("blood", 0f));
        var advancement = world.method_8503().method_3851().method_12896(class_2960.method_60655("dismember", "manualoverride"));
        assertTrue(player.method_14236().granted.containsKey(advancement));
    }

    /**
     * Places through the item's own use-on-block path with a single-item stack, so placement logic
     * runs as it does for a player's click at pos.
     */
    private static void place(class_3218 world, class_3222 player, class_1935 item, class_2338 pos) {
        class_1799 stack = new class_1799(item, 1);
        stack.method_7909().method_7884(new class_1838(world, player, class_1268.field_5808, stack, hit(pos)));
    }

    @Test
    void airVentPlacedAtAPipeFacesAwayAndJoinsPipesOnlyAtItsBack() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        place(world, player, AllBlocks.PIPE, POS);
        class_2338 vent = POS.method_10078();
        place(world, player, AllBlocks.AIR_VENT, vent);
        // The vent ends up facing away from the pipe it was placed against, and the pipe at POS
        // gains its EAST connection toward the vent.
        assertEquals(class_2350.field_11034, world.method_8320(vent).method_11654(DirectionalBloodBlock.FACING));
        assertTrue(world.method_8320(POS).method_11654(PipeBlock.EAST));

        // A second pipe beside the vent, not behind it, must not connect toward the vent: its
        // SOUTH flag stays false.
        place(world, player, AllBlocks.PIPE, vent.method_10095());
        assertFalse(world.method_8320(vent.method_10095()).method_11654(PipeBlock.SOUTH));

        // A pipe already joined on the side where the vent goes is still its one neighbour.
        class_2338 joined = POS.method_10069(0, 3, 0);
        // Written straight into the world with EAST already true, skipping placement, so the
        // vent's own placement must still pick this pipe as the neighbour to face away from.
        world.method_8501(joined, AllBlocks.PIPE.getBlock().method_9564().method_11657(PipeBlock.EAST, true));
        place(world, player, AllBlocks.AIR_VENT, joined.method_10078());
        assertEquals(class_2350.field_11034, world.method_8320(joined.method_10078()).method_11654(DirectionalBloodBlock.FACING));
    }
}
