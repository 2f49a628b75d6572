/*
 * Tests the generator multiblock built from platform blocks and pumps. assemble lays a 3 by 2
 * platform at y 64 with pumps above, leaves the pump at (2, 65, 1) empty and then fills it through
 * the block's use with a player's stack, so the structure completes as it would in play. Each test
 * then checks one property of the formed generator through member, which fails unless the block
 * entity at a position is a generator part: blood and flow, growth with a drain, no flow without
 * blood, and shared blood.
 */
package dev.rbn.dismember.content.power.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.content.power.gauge.PressureGaugeBlock;
import dev.rbn.dismember.content.power.gauge.PressureGaugeBlockEntity;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** The generator multiblock: assembly, blood, and the flow and pressure it drives through a pipe. */
class GeneratorTest {
    /**
     * PIPE sits just south of the platform's middle column, at x 1 and z 2.
     */
    private static final class_2338 PIPE = new class_2338(1, 64, 2);

    /** Lays a 3x2 platform at y 64 with pumps above, the last pump filled by a player as in play. */
    private static class_3218 assemble(class_3218 world) {
        class_2680 platform = AllBlocks.GENERATOR_PLATFORM.getBlock().method_9564();
        class_2680 pump = AllBlocks.GENERATOR_PUMP.getBlock().method_9564().method_11657(GeneratorPump.HAS_PUMP, true);
        for (int x = 0; x < 3; x++) {
            for (int z = 0; z < 2; z++) {
                world.method_8652(new class_2338(x, 64, z), platform, 3);
                // Pumps in the z 0 row face south and those in the z 1 row face north, so the two
                // rows face each other.
                class_2350 facing = z == 0 ? class_2350.field_11035 : class_2350.field_11043;
                // Every pump but the one at (2, 65, 1) is placed filled; that one is left for the
                // player.
                if (x != 2 || z != 1) world.method_8652(new class_2338(x, 65, z), pump.method_11657(HorizontalGeneratorPiece.FACING, facing), 3);
            }
        }
        class_2338 last = new class_2338(2, 65, 1);
        // The last pump is placed empty and facing north, and the use call with two items must
        // consume exactly one.
        class_2680 empty = pump.method_11657(GeneratorPump.HAS_PUMP, false).method_11657(HorizontalGeneratorPiece.FACING, class_2350.field_11043);
        world.method_8652(last, empty, 3);
        class_3222 player = Host.serverPlayer(world);
        class_1799 iron = new class_1799(class_1802.field_8773, 2);
        ((GeneratorPump) empty.method_26204()).method_55765(iron, empty, world, last, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(last), class_2350.field_11036, last, false, false));
        assertEquals(1, iron.method_7947());
        return world;
    }

    private static GeneratorBlockEntity member(class_3218 world, int x, int y, int z) {
        return assertInstanceOf(GeneratorBlockEntity.class, world.method_8321(new class_2338(x, y, z)));
    }

    @Test
    void assembledGeneratorWithBloodDrivesPipePressAndGauge() {
        class_3218 world = assemble(Host.serverWorld());
        assertEquals(GeneratorPart.X1_Z1, world.method_8320(new class_2338(1, 64, 1)).method_11654(GeneratorPlatformBlock.PART));
        // The press goes below the pipe and the gauge east of it first, so both are already there
        // when the pipe is placed as a player would place it.
        world.method_8652(PIPE.method_10074(), AllBlocks.HYDRAULIC_PRESS.getBlock().method_9564(), 3);
        world.method_8652(PIPE.method_10078(), AllBlocks.PRESSURE_GAUGE.getBlock().method_9564().method_11657(PressureGaugeBlock.FACING, class_2350.field_11034), 3);
        class_3222 player = Host.serverPlayer(world);
        class_1799 pipes = new class_1799(AllBlocks.PIPE.method_8389(), 1);
        pipes.method_7909().method_7884(new class_1838(world, player, class_1268.field_5808, pipes,
                new class_3965(class_243.method_24953(PIPE), class_2350.field_11036, PIPE, false, false)));

        GeneratorBlockEntity corner = member(world, 0, 64, 0);
        class_1799 bucket = new class_1799(AllItems.BUCKET_OF_BLOOD.get(), 1);
        // canInsert is checked with an empty filter before insert empties the bucket into the
        // corner member.
        assertTrue(corner.dismember$canInsert(bucket, corner.method_11016(), corner.method_11010(), world, Filter.EMPTY));
        corner.dismember$insert(bucket, corner.method_11016(), corner.method_11010(), world);
        assertTrue(bucket.method_7960());
        // 21 ticks let the blood spread through the members and the flow settle.
        for (int i = 0; i < 21; i++) world.tick();

        GeneratorBlockEntity farPump = member(world, 2, 65, 1);
        assertTrue(farPump.hasGenerator());
        // The bucket's blood reaches even the farthest pump, 500 within 0.1.
        assertEquals(500f, farPump.getBlood(), 0.1f);
        assertEquals(32f, ((BloodBlockEntity) world.method_8321(PIPE)).getFlow());
        BloodBlockEntity press = (BloodBlockEntity) world.method_8321(PIPE.method_10074());
        assertEquals(32f, press.getFlow());
        PressureGaugeBlockEntity gauge = assertInstanceOf(PressureGaugeBlockEntity.class, world.method_8321(PIPE.method_10078()));
        // The press costs 32 at full flow (64), so 16 at 32; the generator holds 512.
        assertEquals(16, gauge.getPressure());
        assertEquals(512, gauge.getCapacity());
        // The percent is pressure over capacity: 16 / 512 = 0.03125.
        assertEquals(16f / 512f, gauge.getPressurePercent(), 1e-6);
    }

    @Test
    void drainPlacedBesideTheMiddleRowJoinsTheGeneratorWhereAnEmptySpotDidNot() {
        class_3218 world = assemble(Host.serverWorld());
        class_2338 drain = new class_2338(1, 64, -1);
        // Before the drain is placed, (1, 64, -1), one north of the middle row, is not inside the
        // generator.
        assertFalse(member(world, 0, 64, 0).isInsideGenerator(drain));
        class_1799 stack = new class_1799(AllBlocks.GENERATOR_DRAIN.method_8389(), 1);
        stack.method_7909().method_7884(new class_1838(world, Host.serverPlayer(world), class_1268.field_5808, stack,
                new class_3965(class_243.method_24953(drain), class_2350.field_11036, drain, false, false)));
        // After placement even the farthest member counts the drain as inside.
        assertTrue(member(world, 2, 65, 1).isInsideGenerator(drain));
    }

    @Test
    void generatorWithoutBloodGivesNoFlow() {
        class_3218 world = assemble(Host.serverWorld());
        // The pipe here is set directly as a block state, with no blood in the generator.
        world.method_8652(PIPE, AllBlocks.PIPE.getBlock().method_9564(), 3);
        for (int i = 0; i < 21; i++) world.tick();
        assertTrue(member(world, 1, 64, 1).hasGenerator());
        // The theoretical flow through the pipe must be 0 even though the generator is formed.
        assertEquals(0f, ((BloodBlockEntity) world.method_8321(PIPE)).getTheoreticalFlow());
    }

    @Test
    void bloodPutIntoOneMemberIsSharedByThePeriodicResync() {
        class_3218 world = assemble(Host.serverWorld());
        // Blood is set on one corner member only, and the far pump must read 300 after 40 ticks of
        // the periodic resync.
        member(world, 0, 64, 0).setBlood(300f);
        for (int i = 0; i < 40; i++) world.tick();
        assertEquals(300f, member(world, 2, 65, 1).getBlood(), 0.1f);
    }
}
