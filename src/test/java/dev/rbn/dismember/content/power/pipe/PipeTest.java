/*
 * Checks that a pipe placed at x 2, between kilns placed at x 0 and x 4, joins neither side. Each
 * block is placed through its item's use-on-block call with a hit aimed at the target position, so
 * the pipe works out its connections from what stands around it when it is placed.
 */
package dev.rbn.dismember.content.power.pipe;

import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class PipeTest {
    private static void place(class_3218 world, class_3222 player, class_1935 item, class_2338 pos) {
        class_1799 stack = new class_1799(item, 1);
        stack.method_7909().method_7884(new class_1838(world, player, class_1268.field_5808, stack,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false, false)));
    }

    /** The neighbour is asked about its own position: a kiln side block is not joined just because another kiln lies behind the pipe. */
    @Test
    void pipeBetweenTwoKilnSidesDoesNotConnectToThem() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        place(world, player, AllBlocks.KILN, new class_2338(0, 64, 0));
        place(world, player, AllBlocks.KILN, new class_2338(4, 64, 0));
        class_2338 pipe = new class_2338(2, 64, 0);
        place(world, player, AllBlocks.PIPE, pipe);

        class_2680 state = world.method_8320(pipe);
        // Neither flag may be set, even though kiln blocks lie on both sides along x.
        assertFalse(state.method_11654(PipeBlock.EAST));
        assertFalse(state.method_11654(PipeBlock.WEST));
    }
}
