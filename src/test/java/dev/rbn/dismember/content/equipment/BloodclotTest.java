/*
 * Checks when using the bloodclot item goes through. It passes with no lifepack worn and still
 * passes with a lifepack in the chest slot that carries no blood component. It returns the consume
 * result only once that worn stack is given a LifepackStorage of 100 blood.
 */
package dev.rbn.dismember.content.equipment;

import static org.junit.jupiter.api.Assertions.assertSame;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.lifepack.LifepackStorage;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;
import dev.rbn.dismember.index.AllItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BloodclotTest {
    @Test
    void theClotIsUsedOnlyWhileAWornLifepackHasBlood() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        player.method_6122(class_1268.field_5808, AllItems.BLOODCLOT.asStack());
        var clot = AllItems.BLOODCLOT.get();
        assertSame(class_1269.field_5811, clot.method_7836(world, player, class_1268.field_5808));

        class_1799 pack = AllBlocks.LIFEPACK.method_8389().method_7854();
        player.method_5673(class_1304.field_6174, pack);
        assertSame(class_1269.field_5811, clot.method_7836(world, player, class_1268.field_5808));

        // The component is added to pack after it was equipped; the next use reaching the consume
        // result shows the clot sees the change.
        pack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(100));
        assertSame(class_1269.field_21466, clot.method_7836(world, player, class_1268.field_5808));
    }
}
