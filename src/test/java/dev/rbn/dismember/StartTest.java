/*
 * Checks start-up against the game's registries and a live world. One test finds the hydraulic
 * press block, item and block entity type by id; the other places a plushie and ticks the world to
 * see its block entity run.
 */
package dev.rbn.dismember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.rbn.dismember.content.decoration.plushie.PlushieBlockEntity;
import dev.rbn.dismember.content.power.machines.press.PressBlock;
import dev.rbn.dismember.content.power.machines.press.PressBlockEntity;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersBlocksItemsAndBlockEntityTypesById() {
        Host.start();
        // The block and its item share this id, while the block entity type is looked up under the
        // shorter id press.
        class_2960 press = class_2960.method_60655("dismember", "hydraulic_press");

        var block = class_7923.field_41175.method_10223(press).orElseThrow().comp_349();
        assertInstanceOf(PressBlock.class, block);
        var item = assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(press).orElseThrow().comp_349());
        // The item must place this very block instance, not only one of the same class.
        assertSame(block, item.method_7711());
        var type = class_7923.field_41181.method_10223(class_2960.method_60655("dismember", "press")).orElseThrow().comp_349();
        // Creating a block entity through the type shows its factory makes a press block entity.
        assertInstanceOf(PressBlockEntity.class, type.method_11032(class_2338.field_10980, block.method_9564()));
    }

    @Test
    void placedIbeBlockGetsItsBlockEntityAndTicks() {
        class_3218 world = Host.serverWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        // Only the block is set here, so a block entity found below was created by the placement
        // itself.
        world.method_8501(pos, AllBlocks.NITRON_PLUSHIE.getBlock().method_9564());

        PlushieBlockEntity plushie = assertInstanceOf(PlushieBlockEntity.class, world.method_8321(pos));
        plushie.setSquish(0.9f);
        world.tick();
        // One tick should take the squish from 0.9 to 0.9 × 0.92 = 0.828; the 1e-5 delta absorbs
        // float rounding.
        assertEquals(0.9f * 0.92f, plushie.getSquish(), 1e-5);
    }
}
