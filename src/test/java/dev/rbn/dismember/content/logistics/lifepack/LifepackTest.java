package dev.rbn.dismember.content.logistics.lifepack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class LifepackTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void placedPackKeepsItsBloodAndIsWornBackWithItToSpend() {
        class_3218 world = Host.serverWorld();
        LifepackBlock block = (LifepackBlock) AllBlocks.LIFEPACK.getBlock();
        class_1799 pack = AllBlocks.LIFEPACK.method_8389().method_7854();
        pack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(300));
        class_3222 player = Host.serverPlayer(world);

        world.method_8501(POS, block.method_9564());
        block.method_9567(world, POS, world.method_8320(POS), player, pack);
        assertEquals(300, ((LifepackBlockEntity) world.method_8321(POS)).getStoredBlood());

        block.method_55765(class_1799.field_8037, world.method_8320(POS), world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false, false));
        assertTrue(world.method_8320(POS).method_26215());
        class_1799 worn = player.method_6118(class_1304.field_6174);
        assertSame(AllBlocks.LIFEPACK.method_8389(), worn.method_7909());

        List<class_1799> packs = LifepackUtil.getAllWithAir(player);
        assertEquals(1, packs.size());
        assertEquals(300, LifepackUtil.getBlood(packs.getFirst()));
        LifepackUtil.consumeBlood(player, packs.getFirst(), 120);
        assertEquals(180, LifepackUtil.getBlood(worn));
        LifepackUtil.consumeBlood(player, worn, 1000);
        assertTrue(LifepackUtil.getAllWithAir(player).isEmpty());
    }
}
