/*
 * Runs the press, the kiln and the hydraulic piston in test worlds. The press and kiln tests load
 * the mod's own recipes from its datagen output through recipe, which runs datagen once into a
 * temporary directory, keeps that path in a static field for every later call and hands one
 * recipe's JSON to the world's recipe loader. The piston test builds a client world holding a
 * mechanism entity and feeds the piston a server-style sync, to check that the client leaves the
 * mechanism to the server.
 */
package dev.rbn.dismember.content.power.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanism;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanismEntity;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;
import dev.rbn.dismember.content.power.machines.kiln.KilnPlatformBlock;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllEntities;
import dev.rbn.dismember.index.AllItems;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3499;
import net.minecraft.class_3965;
import net.minecraft.class_4844;
import net.minecraft.class_638;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The machines a creative generator drives: press and kiln with the mod's own recipes, and the hydraulic piston. */
class MachinesTest {
    /**
     * Null until the first recipe call, then the datagen output directory for the rest of the run.
     */
    private static Path generated;

    /** Loads one of the recipes the mod's datagen writes, as the server loads its data. */
    private static void recipe(class_3218 world, String path) throws Exception {
        // Locking on the class makes datagen run once even when tests call this at the same time;
        // later calls see the path and go straight to reading.
        synchronized (MachinesTest.class) {
            if (generated == null) {
                Host.start();
                generated = Files.createTempDirectory("dismember-datagen");
                Launcher.datagen(generated);
            }
        }
        // The recipe is read from data/dismember/recipe/<path>.json under that directory and
        // loaded under the id dismember:<path>.
        String json = Files.readString(generated.resolve("data/dismember/recipe/" + path + ".json"));
        world.method_64577().load(class_2960.method_60655("dismember", path), JsonParser.parseString(json));
    }

    @Test
    void pressPressesAnItemBelowIntoItsRecipeResult() throws Exception {
        class_3218 world = Host.serverWorld();
        recipe(world, "pressing/iron_sheet");
        class_2338 press = new class_2338(0, 64, 0);
        world.method_8652(press, AllBlocks.HYDRAULIC_PRESS.getBlock().method_9564(), 3);
        // A creative generator above the press powers it.
        world.method_8652(press.method_10084(), AllBlocks.CREATIVE_GENERATOR.getBlock().method_9564(), 3);
        class_1799 ingots = new class_1799(class_1802.field_8620, 2);
        // The two-item stack is put at y 63, just below the press, marked as on the ground.
        class_1542 item = new class_1542(world, 0.5, 63, 0.5, ingots);
        item.method_24830(true);
        world.method_8649(item);

        // After 60 ticks one of the two items is used and a single sheet appears below the press.
        for (int i = 0; i < 60; i++) world.tick();
        assertEquals(1, ingots.method_7947());
        // Any item entity in the block below other than the input counts as output.
        var made = world.method_8390(class_1542.class, new class_238(press.method_10074()), e -> e != item);
        assertEquals(1, made.size());
        assertTrue(made.getFirst().method_6983().method_31574(AllItems.IRON_SHEET.get()));
    }

    @Test
    void kilnCooksThreePedestalItemsIntoTheResult() throws Exception {
        class_3218 world = Host.serverWorld();
        recipe(world, "kiln/rose_gold");
        class_2338 kiln = new class_2338(0, 64, 0);
        class_1799 stack = new class_1799(AllBlocks.KILN.method_8389(), 1);
        // The kiln is placed through its item, so the test reads its FACING back rather than
        // assuming one.
        stack.method_7909().method_7884(new class_1838(world, Host.serverPlayer(world), class_1268.field_5808, stack,
                new class_3965(class_243.method_24953(kiln), class_2350.field_11036, kiln, false, false)));
        class_2350 facing = world.method_8320(kiln).method_11654(KilnPlatformBlock.FACING);
        class_2338 front = kiln.method_10093(facing);
        // The three pedestals are the block in front of the kiln and its two neighbours to either
        // side of that front.
        class_2338[] pedestals = {front, front.method_10093(facing.method_10170()), front.method_10093(facing.method_10160())};
        var items = new net.minecraft.class_1792[]{class_1802.field_8695, class_1802.field_27022, class_1802.field_8695};
        for (int i = 0; i < 3; i++)
            assertInstanceOf(PedestalBlockEntity.class, world.method_8321(pedestals[i])).method_5447(0, new class_1799(items[i], 1));
        // The generator goes behind the kiln, opposite its front.
        world.method_8652(kiln.method_10093(facing.method_10153()), AllBlocks.CREATIVE_GENERATOR.getBlock().method_9564(), 3);

        // After 200 ticks the front pedestal must hold one result in its other stack and every
        // input slot must be empty.
        for (int i = 0; i < 200; i++) world.tick();
        PedestalBlockEntity output = (PedestalBlockEntity) world.method_8321(front);
        assertTrue(output.getOtherStack().method_31574(AllItems.ROSE_GOLD.get()));
        assertEquals(1, output.getOtherStack().method_7947());
        for (class_2338 pos : pedestals) assertTrue(((PedestalBlockEntity) world.method_8321(pos)).method_5438(0).method_7960());
    }

    @Test
    void pistonWithoutFlowLeavesMechanismToTheServerOnTheClient() {
        // Only Host.start is needed here, since the test builds its own client world.
        Host.start();
        class_638 client = new class_638();
        class_2338 pos = new class_2338(0, 64, 0);
        client.method_8652(pos, AllBlocks.HYDRAULIC_PISTON.getBlock().method_9564(), 3);
        PistonMechanismEntity entity = new PistonMechanismEntity(AllEntities.PISTON_MECHANISM, client);
        PistonMechanism mechanism = new PistonMechanism();
        // The mechanism holds one block at its own origin, and the entity is anchored at the
        // piston.
        mechanism.addBlock(new class_3499.class_3501(class_2338.field_10980, class_2246.field_10340.method_9564(), null));
        entity.setMechanism(mechanism);
        entity.setOrigin(pos);
        client.method_8649(entity);
        // The server's sync: the piston is half way out, carrying that mechanism, and has lost its flow.
        class_11362 out = class_11362.method_71459(message -> { }, class_7923.lookup());
        out.method_71464("extendPercent", 0.5f);
        // The sync names the mechanism entity by its UUID, which the client piston must match to
        // the spawned entity.
        out.method_71468("mechanismEntity", class_4844.field_41525, entity.method_5667());
        var piston = client.method_8321(pos);
        assertNotNull(piston);
        piston.read(new class_11352(message -> { }, out.method_71475()));

        // After one client tick no weld appears near the piston and the mechanism entity is still
        // alive, so the client did not place the blocks itself.
        client.tick();
        assertTrue(client.method_8390(WelderEntity.class, new class_238(-8, 56, -8, 8, 72, 8), e -> true).isEmpty());
        assertTrue(entity.method_5805());
    }
}
