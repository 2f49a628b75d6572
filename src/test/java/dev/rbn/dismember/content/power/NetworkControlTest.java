/*
 * Checks that redstone on the block between a creative generator and a hydraulic press controls
 * the press's flow. column stacks generator, middle block and press downward and ticks until the
 * network settles, lever places a lever of chosen power east of the middle block, and pressFlow
 * reads the flow at the press. The valve test expects the flow cut to zero, the limiter test
 * expects it scaled by power, including when the limiter is placed again beside a lever already
 * on.
 */
package dev.rbn.dismember.content.power;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.roundabout.RoundaboutLeverBlock;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.content.power.cutoff_limiter.CutoffLimiterBlock;
import dev.rbn.dismember.content.power.cutoff_valve.CutoffValveBlock;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** A creative generator over a valve or limiter over a press; redstone from a lever controls the middle block. */
class NetworkControlTest {
    private static final class_2338 GENERATOR = new class_2338(0, 64, 0);
    /**
     * Each position is one below the last, giving a column from generator to press, with LEVER
     * east of the middle block.
     */
    private static final class_2338 MIDDLE = GENERATOR.method_10074();
    private static final class_2338 PRESS = MIDDLE.method_10074();
    private static final class_2338 LEVER = MIDDLE.method_10078();

    private static class_3218 column(class_2248 middle) {
        class_3218 world = Host.serverWorld();
        world.method_8652(PRESS, AllBlocks.HYDRAULIC_PRESS.getBlock().method_9564(), 3);
        world.method_8652(MIDDLE, middle.method_9564(), 3);
        world.method_8652(GENERATOR, AllBlocks.CREATIVE_GENERATOR.getBlock().method_9564(), 3);
        // 21 ticks let the flow settle before any test reads it.
        for (int i = 0; i < 21; i++) world.tick();
        return world;
    }

    private static void lever(class_3218 world, int power) {
        // Setting POWER on the lever's state lets a test choose the redstone strength directly.
        world.method_8652(LEVER, AllBlocks.ROUNDABOUT_LEVER.getBlock().method_9564().method_11657(RoundaboutLeverBlock.POWER, power), 3);
    }

    private static float pressFlow(class_3218 world) {
        return ((BloodBlockEntity) world.method_8321(PRESS)).getFlow();
    }

    @Test
    void poweredCutoffValveStopsTheFlow() {
        class_3218 world = column(AllBlocks.CUTOFF_VALVE.getBlock());
        // With no redstone the press receives the full 32.
        assertEquals(32f, pressFlow(world));

        lever(world, 15);
        assertTrue(world.method_8320(MIDDLE).method_11654(CutoffValveBlock.POWERED));
        // 60 ticks give the network time to reflect the cut before the flow is read.
        for (int i = 0; i < 60; i++) world.tick();
        assertEquals(0f, pressFlow(world));
    }

    @Test
    void cutoffLimiterScalesTheFlowByRedstonePower() {
        class_3218 world = column(AllBlocks.CUTOFF_LIMITER.getBlock());
        assertEquals(32f, pressFlow(world));

        lever(world, 5);
        assertEquals(5, world.method_8320(MIDDLE).method_11654(CutoffLimiterBlock.POWER));
        for (int i = 0; i < 20; i++) world.tick();
        // Power 5 of 15 removes a third: 32 * (1 - 5 / 15) = 21.33.
        assertEquals(32f * (1 - 5 / 15f), pressFlow(world), 1e-4);
        // The press costs 32 at full flow (64): ceil(32 * 21.33 / 64) = 11.
        assertEquals(11, ((BloodBlockEntity) world.method_8321(PRESS)).getPressure());

        // Placed again beside the live lever, which gives weak power only, it starts out throttled.
        world.method_8501(MIDDLE, class_2246.field_10124.method_9564());
        class_1799 limiter = new class_1799(AllBlocks.CUTOFF_LIMITER.method_8389());
        // The limiter is placed through its item's use, so its placement logic reads the lever's
        // power at once.
        limiter.method_7909().method_7884(new class_1838(world, Host.serverPlayer(world), class_1268.field_5808, limiter,
                new class_3965(class_243.method_24953(MIDDLE), class_2350.field_11036, MIDDLE, false, false)));
        assertEquals(5, world.method_8320(MIDDLE).method_11654(CutoffLimiterBlock.POWER));
    }
}
