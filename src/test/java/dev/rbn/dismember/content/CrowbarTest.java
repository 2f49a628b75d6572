/*
 * Places a block at POS in the server world, gives a server player the crowbar in the selected
 * slot and calls the item's use-on-block directly with a hit on POS's top face. Sneaking on a mod
 * block removes it and moves its loot into the inventory. A pedestal with KILN set, a vanilla
 * block, or a use without sneaking leaves both the world and the inventory as they were. countOf
 * sums one item over every inventory slot.
 */
package dev.rbn.dismember.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlock;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class CrowbarTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static class_3222 sneakingWithCrowbar(class_3218 world) {
        class_3222 player = Host.serverPlayer(world);
        // The crowbar goes into the selected slot, so the main-hand lookup in `use` returns it.
        player.method_31548().method_5447(player.method_31548().selectedSlot, AllItems.CROWBAR.asStack());
        player.setSneaking(true);
        return player;
    }

    private static void use(class_3222 player) {
        class_1799 crowbar = player.method_5998(class_1268.field_5808);
        // The item's use is called directly with a context built on POS; its result is ignored,
        // and the tests read the world and the inventory instead.
        crowbar.method_7909().method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false, false)));
    }

    @Test
    void sneakUseHandsTheBlockToThePlayerAndRemovesIt() {
        class_3218 world = Host.serverWorld();
        world.method_8501(POS, AllBlocks.PEDESTAL.getBlock().method_9564());
        class_3222 player = sneakingWithCrowbar(world);

        use(player);

        assertTrue(world.method_8320(POS).method_26215());
        // The pedestal drops itself, so exactly one pedestal item lands in the inventory.
        assertEquals(1, countOf(player, AllBlocks.PEDESTAL.method_8389()));

        // The cluster's loot pool rolls 4 times.
        world.method_8501(POS, AllBlocks.BLOODSHOT_CLUSTER.getBlock().method_9564());
        use(player);
        // The pedestal from before is still in the inventory, but only crystals are counted here.
        assertEquals(4, countOf(player, AllItems.BLOODSHOT_CRYSTAL.method_8389()));
    }

    @Test
    void crowbarableVetoAndForeignBlocksAreLeftAlone() {
        class_3218 world = Host.serverWorld();
        class_2680 kilnPedestal = AllBlocks.PEDESTAL.getBlock().method_9564().method_11657(PedestalBlock.KILN, true);
        world.method_8501(POS, kilnPedestal);
        class_3222 player = sneakingWithCrowbar(world);
        use(player);
        // assertSame on the state shows the KILN pedestal is left with the very same state object.
        assertSame(kilnPedestal, world.method_8320(POS));

        world.method_8501(POS, class_2246.field_10340.method_9564());
        use(player);
        // The vanilla block stays in place under a sneaking use.
        assertSame(class_2246.field_10340, world.method_8320(POS).method_26204());

        player.setSneaking(false);
        world.method_8501(POS, AllBlocks.PEDESTAL.getBlock().method_9564());
        use(player);
        assertSame(AllBlocks.PEDESTAL.getBlock(), world.method_8320(POS).method_26204());
        // Without sneaking nothing moves into the inventory either, so the count stays 0.
        assertEquals(0, countOf(player, AllBlocks.PEDESTAL.method_8389()));
    }

    private static int countOf(class_3222 player, net.minecraft.class_1792 item) {
        int n = 0;
        // Walks every slot, so an item split across several stacks is summed and an absent item
        // gives 0.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_7909() == item) n += s.method_7947();
        }
        return n;
    }
}
