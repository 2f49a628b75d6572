/*
 * Tests that using a casing block on a placed pipe swaps the pipe for its encased block while
 * keeping its connection flags. It also checks that a block with no encased form leaves the pipe
 * alone, and that breaking an encased pipe drops exactly one pipe item. Both tests build their
 * state on Host's server world. useOnPipe puts the item in the player's main hand and calls the
 * pipe block's use-with-item handler directly at POS, so a pipe must already stand there.
 */
package dev.rbn.dismember.content.power.pipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** Using a casing block on a pipe encases it (PipeBlock's use with an item, through its Encasement). */
class EncasementTest {
    /**
     * Shared by both tests: the pipe under test always sits at this position.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Builds a hit result aimed at pos, with method_24953 of pos as the hit point and field_11036
     * as the side, so placement and use calls get a target on that block.
     */
    private static class_3965 hit(class_2338 pos) {
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false, false);
    }

    private static void useOnPipe(class_3218 world, class_3222 player, class_1935 held) {
        // The handler below reads the stack back from the player's hand, so the hand must be
        // filled before the call.
        player.method_6122(class_1268.field_5808, new class_1799(held, 1));
        class_2680 state = world.method_8320(POS);
        ((PipeBlock) state.method_26204()).method_55765(player.method_5998(class_1268.field_5808), state, world, POS, player, class_1268.field_5808, hit(POS));
    }

    @Test
    void casingBlockEncasesThePipeKeepingItsConnections() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        // Places a pipe at POS and then one at its method_10078 neighbour; placing the second
        // after the first is what gives the pipe at POS the EAST connection checked next.
        for (class_2338 pos : new class_2338[] {POS, POS.method_10078()}) {
            class_1799 pipe = new class_1799(AllBlocks.PIPE, 1);
            pipe.method_7909().method_7884(new class_1838(world, player, class_1268.field_5808, pipe, hit(pos)));
        }
        assertTrue(world.method_8320(POS).method_11654(PipeBlock.EAST));

        // Marble serves as a held block with no encased pipe form, so the block at POS must stay a
        // plain pipe.
        useOnPipe(world, player, AllBlocks.MARBLE);
        assertSame(AllBlocks.PIPE.getBlock(), world.method_8320(POS).method_26204());

        useOnPipe(world, player, AllBlocks.INDUSTRIAL_GRATE);
        class_2680 encased = world.method_8320(POS);
        assertSame(AllBlocks.INDUSTRIAL_GRATE_PIPE.getBlock(), encased.method_26204());
        // The connection made before encasing must survive the swap of block.
        assertTrue(encased.method_11654(PipeBlock.EAST));
    }

    @Test
    void brokenEncasedPipeGivesThePipeBackOnce() {
        class_3218 world = Host.serverWorld();
        world.method_8501(POS, AllBlocks.INDUSTRIAL_IRON_BLOCK_PIPE.getBlock().method_9564());
        // Breaks the block at POS with the flag set to true, then collects item entities in a box
        // grown by 1 around it; exactly one stack of one pipe item must be found.
        world.method_22352(POS, true);
        var drops = world.method_8390(class_1542.class, new class_238(POS).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertSame(AllBlocks.PIPE.method_8389(), drops.getFirst().method_6983().method_7909());
        assertEquals(1, drops.getFirst().method_6983().method_7947());
    }
}
