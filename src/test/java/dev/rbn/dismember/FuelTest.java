/*
 * Checks that a started server world carries the mod's burn times, read directly from its fuel
 * registry's item-to-ticks map.
 */
package dev.rbn.dismember;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;

import java.util.Map;

import net.minecraft.class_1792;

import org.junit.jupiter.api.Test;

class FuelTest {
    @Test
    void theServerFuelRegistryHasTheModsBurnTimes() {
        Map<class_1792, Integer> burnTimes = Host.serverWorld().method_8503().fuelRegistry.burnTimes;
        assertEquals(3200, burnTimes.get(AllItems.HEMOPHAGE.method_8389()));
        assertEquals(2600, burnTimes.get(AllItems.LARD.method_8389()));
        // 23400 is nine times the 2600 given for a single lard.
        assertEquals(23400, burnTimes.get(AllBlocks.BLOCK_OF_LARD.method_8389()));
    }
}
