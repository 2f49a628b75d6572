/*
 * Checks the red velvet cake block's eating rules on a server world. A hungry player's
 * empty-handed use removes one piece at a time and raises food, and the last piece clears the
 * block. A player with full food gets a different result, and the cake stays whole. The eat helper
 * reads the current state at POS on each call, so it always acts on the cake as the previous bite
 * left it.
 */
package dev.rbn.dismember.content.decoration.cake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class CakeTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Casts whatever block is at POS to FourWayEatableBlock, so it would throw ClassCastException
     * once the spot is air; the click is an empty hand on the centre of the top face.
     */
    private static class_1269 eat(class_3218 world, class_3222 player) {
        class_2680 state = world.method_8320(POS);
        return ((FourWayEatableBlock) state.method_26204()).method_55765(class_1799.field_8037, state, world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false, false));
    }

    @Test
    void aHungryPlayerEatsTheCakePieceByPieceAndAFullOneCannot() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        world.method_8501(POS, AllBlocks.RED_VELVET_CAKE.getBlock().method_9564());
        // Food starts at 2 so three bites fit below the cap. The loop expects pieces 3, 2 and 1,
        // and the later check 2 + 3 × 4 = 14 shows four food per piece.
        player.method_7344().foodLevel = 2;

        for (int left = 3; left >= 1; left--) {
            assertSame(class_1269.field_5812, eat(world, player));
            assertEquals(left, world.method_8320(POS).method_11654(FourWayEatableBlock.PIECES));
        }
        assertEquals(14, player.method_7344().foodLevel);
        // The fourth bite eats the last piece; its result is not checked, only that the block is
        // gone.
        eat(world, player);
        assertTrue(world.method_8320(POS).method_26215());

        world.method_8501(POS, AllBlocks.RED_VELVET_CAKE.getBlock().method_9564());
        // A fresh four-piece cake with food at 20: the use must pass rather than succeed, and no
        // piece is taken.
        player.method_7344().foodLevel = 20;
        assertSame(class_1269.field_52423, eat(world, player));
        assertEquals(4, world.method_8320(POS).method_11654(FourWayEatableBlock.PIECES));
    }
}
