/*
 * Loads an alloy recipe from an inline JSON string whose results differ per test, places an alloy
 * basin at POS and returns its block entity. Items reach the basin as dropped item entities picked
 * up during world ticks, or by direct slot writes and addStack. debugForceCraft then crafts
 * without waiting out processing_time. count sums one item over the basin's whole inventory.
 */
package dev.rbn.dismember.content.decoration.basin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class BasinTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static BasinBlockEntity basin(class_3218 world, String resultsJson) {
        // The stand-in registers the vanilla items when their class is first used.
        assertSame(class_1802.field_27020, class_1802.field_27020);
        // The recipe takes one item from the two-item ingredient list, and the results JSON is
        // spliced in unchanged so each test picks its own outputs; every test loads it under the
        // same id.
        world.method_64577().load(class_2960.method_60655("dismember", "marble"), JsonParser.parseString(
                "{\"type\":\"dismember:alloy\",\"processing_time\":25,\"results\":" + resultsJson
                        + ",\"ingredients\":[{\"ingredient\":[\"minecraft:calcite\",\"minecraft:quartz\"],\"count\":1}]}"));
        world.method_8501(POS, AllBlocks.ALLOY_BASIN.getBlock().method_9564());
        // The cast fails with ClassCastException if the block entity at POS is not a
        // BasinBlockEntity.
        return (BasinBlockEntity) world.method_8321(POS);
    }

    private static class_1542 drop(class_3218 world, class_1792 item, int count) {
        // The drop spawns at the centre of POS in x and z and 0.3 above its base, inside the basin
        // block.
        class_1542 entity = new class_1542(world, POS.method_10263() + 0.5, POS.method_10264() + 0.3, POS.method_10260() + 0.5, new class_1799(item, count));
        world.method_8649(entity);
        return entity;
    }

    private static int count(BasinBlockEntity basin, class_1792 item) {
        return basin.getInventory().stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void collectsDroppedItemsAndCraftsTheAlloy() {
        class_3218 world = Host.serverWorld();
        BasinBlockEntity basin = basin(world, "[{\"id\":\"dismember:marble\",\"count\":2}]");
        class_1542 calcite = drop(world, class_1802.field_27020, 1);
        world.tick();
        // One world tick is enough for the basin to take the single dropped item and remove the
        // entity.
        assertFalse(calcite.method_5805());
        assertEquals(1, count(basin, class_1802.field_27020));

        // The forced craft uses up that one ingredient and yields the recipe's 2 marble.
        basin.debugForceCraft();
        assertEquals(0, count(basin, class_1802.field_27020));
        assertEquals(2, count(basin, AllBlocks.MARBLE.method_8389()));
    }

    @Test
    void aFullBasinTakesOnlyWhatFitsAndLeavesTheRestOnTheGround() {
        class_3218 world = Host.serverWorld();
        BasinBlockEntity basin = basin(world, "[{\"id\":\"dismember:marble\",\"count\":2}]");
        // Slot 0 holds 60 of the item dropped later and slots 1 to 9 are full stacks of another
        // item, so only 4 more fit.
        basin.method_5447(0, new class_1799(class_1802.field_27020, 60));
        for (int i = 1; i < 10; i++) basin.method_5447(i, new class_1799(class_1802.field_8620, 64));
        class_1542 calcite = drop(world, class_1802.field_27020, 10);

        world.tick();
        // After two ticks slot 0 holds 60 + 4 = 64, and 10 - 4 = 6 remain in the dropped entity.
        world.tick();
        assertEquals(64, count(basin, class_1802.field_27020));
        assertEquals(6, calcite.method_6983().method_7947());
    }

    @Test
    void aFailedChanceRollGivesNothingInsteadOfCrashing() {
        class_3218 world = Host.serverWorld();
        // The first result has chance 0.0 and the second has no chance field.
        BasinBlockEntity basin = basin(world, "[{\"id\":\"dismember:marble\",\"count\":1,\"chance\":0.0},{\"id\":\"minecraft:iron_ingot\",\"count\":1}]");
        // A single ingredient stack goes in through addStack rather than through a dropped entity.
        basin.addStack(new class_1799(class_1802.field_8155));

        basin.debugForceCraft();
        // The ingredient is consumed even though the first result failed its roll; no marble
        // appears, and slot 0 holds the second result.
        assertEquals(0, count(basin, class_1802.field_8155));
        assertEquals(0, count(basin, AllBlocks.MARBLE.method_8389()));
        assertSame(class_1802.field_8620, basin.method_5438(0).method_7909());
    }
}
