/*
 * Builds item tooltips through the stack's tooltip method and compares their plain strings line by
 * line. loadLang copies the mod's lang additions into the translation table before each test, so
 * translation keys resolve to text. The key code 340 is added to or removed from the window's
 * pressed keys to switch between the short and the expanded tooltip.
 */
package dev.rbn.dismember.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;

import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Item tooltips as ItemTooltipCallback (TooltipProxy) extends them, with the mod's lang loaded. */
class TooltipTest {
    private final class_310 client = class_310.method_1551();

    @BeforeEach
    void loadLang() {
        // Makes sure a client player exists, since `tooltip` passes client.field_1724 to the
        // stack's tooltip call.
        Host.clientPlayer();
        Dismember.REGISTRATE.getAddition().append(class_1074.translations::put);
    }

    @AfterEach
    void releaseShift() {
        // Removes the key the shift test pressed, so the next test does not start with it held.
        client.window.pressedKeys.remove(340);
    }

    private List<String> tooltip(class_1935 item) {
        // Each returned line is flattened with getString, so styling is dropped and only the words
        // are compared.
        return new class_1799(item).method_7950(new class_1792.class_9635() {}, client.field_1724, () -> false)
                .stream().map(class_2561::getString).toList();
    }

    @Test
    void heldShiftShowsSummaryAndBehaviourWrappedWithoutMarks() {
        client.window.pressedKeys.add(340);
        assertEquals(List.of(
                "Crowbar",
                "Hold [Shift] to inspect.",
                "",
                "Manipulate blocks from",
                "Dismember.",
                "",
                "When Crouching and Used",
                "  Breaks the block instantly",
                "  and moves all loot to your",
                "  Inventory."
        ), tooltip(AllItems.CROWBAR));
    }

    @Test
    void withoutShiftOnlyTheHeaderAndGuideItemsWithoutSummaryOnlyTheHint() {
        // Without the key the crowbar shows only its name and the shift hint; the kiln, a guide
        // item, shows the tinker hint in its place.
        assertEquals(List.of("Crowbar", "Hold [Shift] to inspect."), tooltip(AllItems.CROWBAR));
        assertEquals(List.of("Kiln", "Hold [W] to Tinker!"),
                tooltip(AllBlocks.KILN.method_8389()));
    }
}
