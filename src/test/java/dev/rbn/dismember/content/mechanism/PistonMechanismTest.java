/*
 * Checks that a hydraulic piston lifts a welded block resting on it into a moving mechanism entity
 * and then sets it down one block further, in both directions. The shared fixture
 * weldedIronOverAPiston builds the scene, and the save test reuses it, so its position and
 * settings are relied on outside this file. The test advances the server one tick at a time and
 * inspects the world, the mechanism entity and the weld between steps.
 */
package dev.rbn.dismember.content.mechanism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanismEntity;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonBlock;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonBlockEntity;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

public class PistonMechanismTest {
    /** A piston at the origin of y 64, facing down and extended with full flow, under a weld around an iron block above it. */
    public static WelderEntity weldedIronOverAPiston(class_3218 world) {
        // The piston position is fixed, and callers such as the save test rebuild (0, 64, 0) by
        // hand, so moving it here breaks them.
        class_2338 piston = new class_2338(0, 64, 0);
        // Placed after the block above, so no neighbour update turns the unpowered piston back.
        world.method_8501(piston.method_10084(), AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564());
        world.method_8501(piston, AllBlocks.HYDRAULIC_PISTON.getBlock().method_9564()
                .method_11657(HydraulicPistonBlock.FACING, class_2350.field_11033).method_11657(HydraulicPistonBlock.EXTENDED, true));
        WelderEntity weld = new WelderEntity(AllEntities.WELD, world);
        // The weld box is the single block above the piston, so only the iron is selected.
        weld.setBox(new Selection(new class_238(piston.method_10084())));
        world.method_8649(weld);
        // The block entity is fetched only after the piston block is placed, since it exists only
        // once its block is in the world.
        HydraulicPistonBlockEntity be = (HydraulicPistonBlockEntity) world.method_8321(piston);
        be.setCapacity(10);
        be.setFlow(256);
        return weld;
    }

    @Test
    void extendingPistonLiftsTheWeldedBlocksIntoAMechanismAndPlacesThemOneFurtherAndBack() {
        class_3218 world = Host.serverWorld();
        class_2338 piston = new class_2338(0, 64, 0);
        class_2338 above = piston.method_10084();
        class_2680 iron = AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564();
        WelderEntity weld = weldedIronOverAPiston(world);

        // One tick is enough for the lift: the iron's old spot is air, the weld entity is gone and
        // a mechanism entity holds the iron.
        world.tick();
        assertTrue(world.method_8320(above).method_26215());
        assertFalse(weld.method_5805());
        PistonMechanismEntity moving = world.method_18467(PistonMechanismEntity.class, new class_238(piston).method_1014(4)).getFirst();
        // Mechanism blocks are keyed by offset from the piston, so the iron at world (0, 65, 0) is
        // stored at (0, 1, 0).
        assertEquals(iron, moving.getMechanism().getBlocks().get(new class_2338(0, 1, 0)).comp_1342());

        // The second tick finishes the stroke: the iron lands at y 66, the mechanism entity is
        // removed and a new weld encloses the block's new place.
        world.tick();
        assertEquals(iron, world.method_8320(above.method_10084()));
        assertTrue(world.method_8320(above).method_26215());
        assertFalse(moving.method_5805());
        WelderEntity moved = world.method_18467(WelderEntity.class, new class_238(piston).method_1014(4)).getFirst();
        assertEquals(new class_238(above.method_10084()), moved.getBox().area());

        // Retracting carries the blocks back the other way.
        world.method_8501(piston, world.method_8320(piston).method_11657(HydraulicPistonBlock.EXTENDED, false));
        // With EXTENDED cleared, the first tick lifts the iron out of y 66 and the second sets it
        // back at y 65 with a weld around it.
        world.tick();
        assertTrue(world.method_8320(above.method_10084()).method_26215());
        world.tick();
        assertEquals(iron, world.method_8320(above));
        WelderEntity back = world.method_18467(WelderEntity.class, new class_238(piston).method_1014(4)).getFirst();
        assertEquals(new class_238(above), back.getBox().area());
    }
}
