/*
 * Checks how the mod's creative tab is filled. processItems, called the way ItemGroupMixin calls
 * it, fills a display list and a search set, and the display is laid out in rows of nine where
 * each section starts on its own row of empty stacks. The second test checks which sections each
 * item was put in once Host.start has run.
 */
package dev.rbn.dismember.foundation.heartbeat.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.lifepack.LifepackUtil;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ItemGroupTest {
    @Test
    void theGroupListsEachSectionUnderItsOwnBannerRow() {
        Host.start();
        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("dismember", "dismember_group")).orElseThrow().comp_349();
        // Finds the manager's group wrapping the registered tab by identity.
        AdvancedItemGroup group = AdvancedItemGroupManager.GROUPS.stream().filter(g -> g.getGroup() == tab).findFirst().orElseThrow();

        // As ItemGroupMixin fills the tab.
        List<class_1799> display = new ArrayList<>();
        // A LinkedHashSet keeps search entries in the order processItems adds them.
        Set<class_1799> search = new LinkedHashSet<>();
        AdvancedItemGroupManager.processItems(group, display::add, search::add);

        // SECTION_Y_VALUES gives each section's starting row; with nine slots a row, row r starts
        // at index 9 * r.
        int blocksRow = AdvancedItemGroupManager.SECTION_Y_VALUES.get(group).get(Dismember.BLOCKS);
        assertEquals(0, AdvancedItemGroupManager.SECTION_Y_VALUES.get(group).get(Dismember.DEFAULT));
        // The first nine slots of the default section's row 0 and of the blocks row must be empty
        // stacks; e.g. with blocksRow 5 the empties are indices 45 to 53.
        for (int i = 0; i < 9; i++) {
            assertTrue(display.get(i).method_7960());
            assertTrue(display.get(9 * blocksRow + i).method_7960());
        }
        // The first real item of each section sits right after its empty row, at index 9 and at 9
        // * blocksRow + 9.
        assertSame(AllBlocks.NITRON_PLUSHIE.method_8389(), display.get(9).method_7909());
        assertSame(AllBlocks.INDUSTRIAL_IRON_BLOCK.method_8389(), display.get(9 * blocksRow + 9).method_7909());
        assertSame(AllBlocks.BLOCK_OF_LARD.method_8389(), display.getLast().method_7909());
        assertTrue(search.stream().anyMatch(s -> s.method_7909() == AllItems.CROWBAR.method_8389()));
        class_1799 lifepack = search.stream().filter(s -> s.method_7909() == AllBlocks.LIFEPACK.method_8389()).findFirst().orElseThrow();
        // The lifepack shown in search must be full: its blood equals its maximum.
        assertEquals(LifepackUtil.maxBlood(lifepack), LifepackUtil.getBlood(lifepack));
    }

    @Test
    void startFillsEachSectionWithTheItemsItsListenersAdd() {
        Host.start();
        assertEquals(List.of(Dismember.DEFAULT), AdvancedItemGroupManager.getSectionsFromItem(AllItems.CROWBAR.method_8389()));
        assertEquals(List.of(Dismember.BLOCKS), AdvancedItemGroupManager.getSectionsFromItem(AllBlocks.MARBLE.method_8389()));
        // An item may sit in more than one section, and the order of the list is checked too.
        assertEquals(List.of(Dismember.DEFAULT, Dismember.BLOCKS), AdvancedItemGroupManager.getSectionsFromItem(AllBlocks.INDUSTRIAL_IRON_BLOCK.method_8389()));
    }
}
