/*
 * Drives the pedestal block and its block entity on a server world. Using it with a stack stores
 * the stack in slot 0 and raises a comparator signal, which a different comparable item set from
 * the bottom face turns off. An empty-handed use then gives the stored items back. The second test
 * works the block entity as a container, taking one item out of slot 1. It then checks that taking
 * that output into an almost full inventory hands each item over once, partly into the inventory
 * and the rest dropped.
 */
package dev.rbn.dismember.content.logistics.pedestal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class PedestalTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Clicks the centre of POS on the given side; the tests use the top face to store or take and
     * the bottom face to set the comparable.
     */
    private static class_3965 hit(class_2350 side) {
        return new class_3965(class_243.method_24953(POS), side, POS, false, false);
    }

    @Test
    void holdsAnItemGivesComparatorSignalAndHandsItBack() {
        class_3218 world = Host.serverWorld();
        PedestalBlock block = (PedestalBlock) AllBlocks.PEDESTAL.getBlock();
        world.method_8501(POS, block.method_9564());
        class_2680 state = world.method_8320(POS);
        class_3222 player = Host.serverPlayer(world);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8620, 3));

        // The held 3-item stack moves whole into slot 0, and the hand is left empty.
        block.method_55765(player.method_5998(class_1268.field_5808), state, world, POS, player, class_1268.field_5808, hit(class_2350.field_11036));
        PedestalBlockEntity pedestal = (PedestalBlockEntity) world.method_8321(POS);
        assertEquals(3, pedestal.method_5438(0).method_7947());
        assertTrue(player.method_5998(class_1268.field_5808).method_7960());
        // Signal 15, read from the north side, with the stored stack in place and no comparable
        // set yet.
        assertEquals(15, block.method_9572(state, world, POS, class_2350.field_11043));

        // A comparable of another item (set from the bottom face) turns the signal off.
        class_1799 diamond = new class_1799(class_1802.field_8155);
        block.method_55765(diamond, state, world, POS, player, class_1268.field_5808, hit(class_2350.field_11033));
        assertEquals(0, block.method_9572(state, world, POS, class_2350.field_11043));

        // The hand-free use on the top face returns the 3 stored items to the player's selected
        // slot and empties slot 0.
        block.method_55766(state, world, POS, player, hit(class_2350.field_11036));
        assertTrue(pedestal.method_5438(0).method_7960());
        assertSame(class_1802.field_8620, player.method_31548().method_5438(player.method_31548().selectedSlot).method_7909());
        assertEquals(3, player.method_31548().method_5438(player.method_31548().selectedSlot).method_7947());
    }

    @Test
    void containerCodeReachesTheSlotItNamesAndAnOutputTakenIntoAlmostFullInventoryIsNotDoubled() {
        class_3218 world = Host.serverWorld();
        PedestalBlock block = (PedestalBlock) AllBlocks.PEDESTAL.getBlock();
        world.method_8501(POS, block.method_9564());
        PedestalBlockEntity pedestal = (PedestalBlockEntity) world.method_8321(POS);
        // Slot 0 holds 3 items and slot 1 holds 5. Slot 1 is the one getOtherStack reads, as its
        // count dropping from 5 to 4 shows.
        pedestal.method_5447(0, new class_1799(class_1802.field_8620, 3));
        pedestal.method_5447(1, new class_1799(class_1802.field_8695, 5));
        // One item taken from the output slot, as a hopper does.
        assertEquals(1, pedestal.method_5434(1, 1).method_7947());
        assertEquals(4, pedestal.getOtherStack().method_7947());
        assertEquals(3, pedestal.method_5438(0).method_7947());

        // Room for one gold ingot only: the other three drop.
        class_3222 player = Host.serverPlayer(world);
        // The player stands near the pedestal, so dropped items fall inside the box grown by 3
        // around POS that the last check searches.
        player.method_5814(0.5, 65, 1.5);
        // Slots 0 to 35 get 64 gold ingots each, except slot 0 with 63, leaving room for exactly
        // one.
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(class_1802.field_8695, i == 0 ? 63 : 64));
        // Taking the 4-item output: 1 tops slot 0 up to 64 and 3 drop. The dropped item entities
        // must sum to exactly 3, so 1 + 3 = 4 accounts for the whole output and nothing is given
        // twice.
        block.method_55766(world.method_8320(POS), world, POS, player, hit(class_2350.field_11036));
        assertTrue(pedestal.getOtherStack().method_7960());
        assertEquals(64, player.method_31548().method_5438(0).method_7947());
        assertEquals(3, world.method_8390(class_1542.class, new class_238(POS).method_1014(3), e -> true).stream().mapToInt(e -> e.method_6983().method_7947()).sum());
    }
}
