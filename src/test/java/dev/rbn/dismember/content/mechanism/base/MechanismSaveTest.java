/*
 * Checks that mechanism entities survive being written to NBT and read back. The first test
 * round-trips a debug mechanism and compares its blocks, selection and per-position update tags.
 * The second saves a piston's mechanism halfway through a stroke and loads it into a second world
 * beside a copy of the piston, which must find it again and finish placing the blocks.
 */
package dev.rbn.dismember.content.mechanism.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.mechanism.PistonMechanismTest;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanismEntity;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllEntities;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3499;
import net.minecraft.class_7923;
import net.minecraft.class_8942;

import org.junit.jupiter.api.Test;

class MechanismSaveTest {
    @Test
    void savedMechanismEntityLoadsItsBlocksSelectionAndUpdateTags() {
        class_3218 world = Host.serverWorld();
        class_2338 top = new class_2338(0, 1, 0);
        DebugMechanismEntity saved = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        DebugMechanism mechanism = new DebugMechanism();
        // The mechanism holds one iron block at offset (0, 1, 0), one above its origin.
        mechanism.addBlock(new class_3499.class_3501(top, AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564(), null));
        saved.setMechanism(mechanism);
        class_2487 tag = new class_2487();
        // One reporter is shared by every read and write view in this test, so all problems go to
        // the server logger.
        class_8942.class_11340 reporter = new class_8942.class_11340(saved.method_71370(), Dismember.LOGGER_SERVER);
        // The tag for the iron's position carries Powered = 1, so the round trip is checked on a
        // tag that is not empty.
        new class_11362(reporter, tag).method_71465("Powered", 1);
        mechanism.updateTags.put(top, tag);
        // The selection spans y 0 to 2, covering the origin and the iron above it.
        mechanism.setSelection(new Selection(new class_238(0, 0, 0, 1, 2, 1)));

        class_2487 nbt = new class_2487();
        // The saved entity writes into nbt and a separate entity reads from it, so the checks
        // below see only what went through the tag.
        saved.method_5652(new class_11362(reporter, nbt));
        DebugMechanismEntity loaded = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        loaded.method_5749(new class_11352(reporter, nbt));

        Mechanism back = loaded.getMechanism();
        // The loaded mechanism belongs to a new entity, so blocks and selection are compared by
        // value.
        assertEquals(mechanism.getBlocks(), back.getBlocks());
        assertEquals(mechanism.getSelection(), back.getSelection());
        assertEquals(tag, back.updateTags.get(top));
        // On the server the tile's own (non-legacy) block data also serves as its update tag.
        assertEquals(new class_2487(), back.updateTags.get(class_2338.field_10980));
        assertFalse(back.getIsLegacy().getBoolean(class_2338.field_10980));
    }

    @Test
    void pistonSavedMidStrokeFindsItsMechanismAgainWhenTheWorldLoadsAndPlacesTheBlocks() {
        class_3218 world = Host.serverWorld();
        // Builds the welded iron over a piston at (0, 64, 0); one tick then lifts it into a moving
        // mechanism.
        PistonMechanismTest.weldedIronOverAPiston(world);
        class_2338 piston = new class_2338(0, 64, 0);
        world.tick();
        PistonMechanismEntity moving = world.method_18467(PistonMechanismEntity.class, new class_238(piston).method_1014(4)).getFirst();

        // Loaded into a new world: the entities there get new runtime ids but keep their UUIDs.
        class_3218 loaded = Host.serverWorld();
        // The second world gets the piston's block state and then its block entity data, so that
        // piston still refers to the mechanism it was moving.
        loaded.method_8501(piston, world.method_8320(piston));
        loaded.method_8321(piston).read(new class_11352(m -> { }, world.method_8321(piston).method_38244(class_7923.lookup())));
        class_11362 out = class_11362.method_71459(m -> { }, class_7923.lookup());
        // The mechanism entity is written out and read into a fresh entity of the second world,
        // with the old UUID set on it before reading.
        moving.method_5652(out);
        PistonMechanismEntity back = new PistonMechanismEntity(AllEntities.PISTON_MECHANISM, loaded);
        back.method_5826(moving.method_5667());
        back.method_5749(new class_11352(m -> { }, out.method_71475()));
        loaded.method_8649(back);

        // One tick of the second world finishes the stroke: the iron lands two above the piston
        // and the mechanism entity is removed.
        loaded.tick();
        assertEquals(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564(), loaded.method_8320(piston.method_10069(0, 2, 0)));
        assertFalse(back.method_5805());
    }
}
