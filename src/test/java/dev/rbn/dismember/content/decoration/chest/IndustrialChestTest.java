/*
 * Places two industrial iron chests side by side through the block's own placement logic and
 * checks that they pair up. Their chest types become opposite non-single values, each finds the
 * other as its connected position, and the combined container spans both block entities. Pairing
 * shows only after the second placement, so the place calls must come before the state reads that
 * expect a pair.
 */
package dev.rbn.dismember.content.decoration.chest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class IndustrialChestTest {
    /**
     * Fills the block below pos, then builds the placement as a click on that block's top face. It
     * writes the chest's chosen placement state at the context's target position with flag 3.
     */
    private static void place(class_3218 world, class_3222 player, IndustrialChestBlock chest, class_2338 pos) {
        class_2338 below = pos.method_10074();
        world.method_8501(below, class_2246.field_10340.method_9564());
        class_1750 context = new class_1750(player, class_1268.field_5808, new class_1799(chest),
                new class_3965(class_243.method_24953(below), class_2350.field_11036, below, false, false));
        world.method_8652(context.method_8037(), chest.method_9605(context), 3);
    }

    @Test
    void twoChestsSideBySidePairIntoOneDoubleInventory() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        IndustrialChestBlock chest = (IndustrialChestBlock) AllBlocks.INDUSTRIAL_IRON_CHEST.getBlock();
        class_2338 a = new class_2338(0, 64, 0);
        // b is adjacent to a, so the second chest is placed against the first.
        class_2338 b = a.method_10067();
        place(world, player, chest, a);
        assertEquals(class_2745.field_12569, world.method_8320(a).method_11654(IndustrialChestBlock.TYPE));
        place(world, player, chest, b);

        class_2745 typeA = world.method_8320(a).method_11654(IndustrialChestBlock.TYPE);
        assertNotEquals(class_2745.field_12569, typeA);
        assertSame(typeA.method_11824(), world.method_8320(b).method_11654(IndustrialChestBlock.TYPE));
        assertEquals(b, IndustrialChestBlock.getConnectedBlockPos(a, world.method_8320(a)));

        // 54 slots is two 27-slot halves. Slot 40 of the pair lands in the second half as its slot
        // 13, since 40 − 27 = 13; which block holds that half depends on a's chest type, hence the
        // choice of a or b below.
        class_1263 both = IndustrialChestBlock.getContainer(chest, world.method_8320(a), world, a, false);
        assertEquals(54, both.method_5439());
        both.method_5447(40, new class_1799(class_1802.field_8620, 5));
        class_1263 half = (class_1263) world.method_8321(typeA == class_2745.field_12571 ? b : a);
        assertEquals(5, half.method_5438(13).method_7947());
    }
}
