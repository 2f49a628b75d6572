package dev.rbn.dismember.content.mechanism.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllEntities;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3499;
import net.minecraft.class_8942;

import org.junit.jupiter.api.Test;

class MechanismSaveTest {
    @Test
    void savedMechanismEntityLoadsItsBlocksSelectionAndUpdateTags() {
        class_3218 world = Host.serverWorld();
        class_2338 top = new class_2338(0, 1, 0);
        DebugMechanismEntity saved = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        DebugMechanism mechanism = new DebugMechanism();
        mechanism.addBlock(new class_3499.class_3501(top, AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564(), null));
        saved.setMechanism(mechanism);
        class_2487 tag = new class_2487();
        class_8942.class_11340 reporter = new class_8942.class_11340(saved.method_71370(), Dismember.LOGGER_SERVER);
        new class_11362(reporter, tag).method_71465("Powered", 1);
        mechanism.updateTags.put(top, tag);
        mechanism.setSelection(new Selection(new class_238(0, 0, 0, 1, 2, 1)));

        class_2487 nbt = new class_2487();
        saved.method_5652(new class_11362(reporter, nbt));
        DebugMechanismEntity loaded = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        loaded.method_5749(new class_11352(reporter, nbt));

        Mechanism back = loaded.getMechanism();
        assertEquals(mechanism.getBlocks(), back.getBlocks());
        assertEquals(mechanism.getSelection(), back.getSelection());
        assertEquals(tag, back.updateTags.get(top));
        // On the server the tile's own (non-legacy) block data also serves as its update tag.
        assertEquals(new class_2487(), back.updateTags.get(class_2338.field_10980));
        assertFalse(back.getIsLegacy().getBoolean(class_2338.field_10980));
    }
}
