/*
 * Steps a roundabout lever's redstone output up and down and reads the power its neighbour
 * receives. It checks that the output stays within 0 to 15 and that the lever counts as a power
 * source.
 */
package dev.rbn.dismember.content.logistics.roundabout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class RoundaboutLeverTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Each call reads the lever's current state at POS and uses it with an empty hand on the top
     * face, so successive calls keep stepping from the last level.
     */
    private static void use(class_3218 world, class_3222 player) {
        RoundaboutLeverBlock lever = (RoundaboutLeverBlock) AllBlocks.ROUNDABOUT_LEVER.getBlock();
        lever.method_55765(class_1799.field_8037, world.method_8320(POS), world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false, false));
    }

    @Test
    void eachUseStepsTheSignalItsNeighboursReceiveWithinZeroToFifteen() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        world.method_8501(POS, AllBlocks.ROUNDABOUT_LEVER.getBlock().method_9564());
        class_2338 neighbour = POS.method_10078();

        // Seventeen plain uses from 0 would reach 17 without a cap; the neighbour reads 15.
        for (int i = 0; i < 17; i++) use(world, player);
        assertEquals(15, world.method_49804(neighbour));

        // While sneaking, each use steps down. One use gives 14; sixteen more would reach −2, yet
        // the neighbour's power and the POWER property both end at 0.
        player.setSneaking(true);
        use(world, player);
        assertEquals(14, world.method_49804(neighbour));
        for (int i = 0; i < 16; i++) use(world, player);
        assertEquals(0, world.method_49804(neighbour));
        assertEquals(0, world.method_8320(POS).method_11654(RoundaboutLeverBlock.POWER));
        // A power source, which redstone dust joins.
        assertTrue(((RoundaboutLeverBlock) AllBlocks.ROUNDABOUT_LEVER.getBlock()).method_9506(world.method_8320(POS)));
    }
}
