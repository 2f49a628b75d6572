/*
 * Places a melony plushie block and uses it with an empty hand on its north face. It checks that
 * the use succeeds and leaves the plushie's block entity at a squish of 0.9.
 */
package dev.rbn.dismember.content.decoration.plushie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class PlushieTest {
    @Test
    void usingAPlushieBonksIt() {
        class_3218 world = Host.serverWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        PlushieBlock block = (PlushieBlock) AllBlocks.MELONY_PLUSHIE.getBlock();
        world.method_8501(pos, block.method_9564());

        // The use overload without a held item is called directly; the returned result and the
        // squish read right after are the whole check.
        class_1269 result = block.method_55766(world.method_8320(pos), world, pos, Host.serverPlayer(world),
                new class_3965(class_243.method_24953(pos), class_2350.field_11043, pos, false, false));
        assertSame(class_1269.field_5812, result);
        assertEquals(0.9f, ((PlushieBlockEntity) world.method_8321(pos)).getSquish());
    }
}
