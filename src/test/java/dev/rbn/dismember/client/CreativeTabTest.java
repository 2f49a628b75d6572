/*
 * Tests the mod's creative tab on a creative screen fixed at x 100 and y 50. The first test lays
 * the tab's items out and checks that a section's banner row is left empty, then draws the banners
 * with the view scrolled and checks which strings were drawn. The second draws banners before any
 * layout exists and checks that nothing is drawn and the GUI matrix keeps no translation.
 */
package dev.rbn.dismember.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroupManager;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.mixin.creative_tab.CreativeInventoryScreenAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_481;

import org.joml.Matrix3x2fStack;
import org.junit.jupiter.api.Test;

/** The mod's creative tab: ItemGroupMixin lays it out, HandledScreenMixin draws its section banners. */
class CreativeTabTest {
    /**
     * The item grid's corner on screen: the screen's x and y of 100 and 50, plus 8 and 17.
     */
    private static final int LEFT = 100 + 8;
    private static final int TOP = 50 + 17;

    /** The creative screen with what CreativeInventoryScreenAccessor's @Accessor adds to it. */
    static class Screen extends class_481 implements CreativeInventoryScreenAccessor {
        Screen(class_1661 inventory) {
            super(inventory);
            // Fixed values, so LEFT and TOP give known coordinates.
            field_2776 = 100;
            field_2800 = 50;
        }

        @Override
        public int getX() {
            return field_2776;
        }

        @Override
        public int getY() {
            return field_2800;
        }
    }

    /**
     * The screen needs a client player's inventory; clientPlayer also starts the mod.
     */
    private final Screen screen = new Screen(Host.clientPlayer().method_31548());

    @Test
    void sectionBannersSitOnTheRowsLeftEmptyForThem() {
        List<class_1799> display = new ArrayList<>();
        // The display list holds nine stacks per row, so row r covers indices 9r to 9r + 8.
        AdvancedItemGroupManager.processItems(Dismember.DISMEMBER, display::add, stack -> {});
        // The blocks section's banner row is empty and its first item starts the row below.
        int row = AdvancedItemGroupManager.SECTION_Y_VALUES.get(Dismember.DISMEMBER).get(Dismember.BLOCKS);
        // For example, with row 3, stacks 27 to 35 must all be empty and stack 36 must be the
        // industrial iron block.
        assertTrue(display.subList(9 * row, 9 * row + 9).stream().allMatch(class_1799::method_7960));
        assertEquals(AllBlocks.INDUSTRIAL_IRON_BLOCK.method_8389(), display.get(9 * row + 9).method_7909());

        // Scrolled (CreativeScreenHandlerMixin) so that banner is the second visible row, under the cursor.
        AdvancedItemGroupManager.CURRENT_ROW = row - 1;
        // drawnText collects the strings drawn through this context, in order.
        class_332 context = new class_332(427, 240);
        // The mouse point lies 10 pixels into the grid and 5 pixels into its second 18-pixel row.
        AdvancedItemGroupManager.renderBanners(Dismember.DISMEMBER, screen, context, LEFT + 10, TOP + 18 + 5);
        assertEquals(List.of("Decoration", "Decoration", "Framework's building blocks"),
                context.drawnText);
    }

    @Test
    void tabDrawnBeforeItsLayoutLeavesTheGuiMatrixAsFound() {
        // With no section rows stored for the tab, renderBanners has nothing to draw.
        AdvancedItemGroupManager.SECTION_Y_VALUES.remove(Dismember.DISMEMBER);
        class_332 context = new class_332(427, 240);
        AdvancedItemGroupManager.renderBanners(Dismember.DISMEMBER, screen, context, 0, 0);

        Matrix3x2fStack matrix = context.method_51448();
        assertEquals(List.of(), context.drawnText);
        // m20 and m21 are the x and y translation of the 3x2 matrix, so any shift left on the
        // stack would show here.
        assertEquals(0f, matrix.m20());
        assertEquals(0f, matrix.m21());
    }
}
