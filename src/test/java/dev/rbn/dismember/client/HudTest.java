/*
 * Drives the shared client through whole ticks with `ticks`, then renders every registered HUD
 * element into a fresh 427x240 graphics object and compares the text they drew. All tests share
 * one client and one player, so each test steers what is targeted by setting the client's hit
 * result with `lookAt`. lookAway then clears that hit result and the held use key. The welder test
 * reads the player's recorded messages and overlay flags instead of the drawn text.
 */
package dev.rbn.dismember.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.roundabout.RoundaboutLeverBlock;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;

import java.util.List;

import net.fabricmc.fabric.impl.client.rendering.hud.HudElementRegistryImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The HUD elements and end-of-tick callbacks DismemberClient registers, driven by the client's tick. */
class HudTest {
    private final class_310 client = class_310.method_1551();
    private final class_746 player = Host.clientPlayer();

    /**
     * Runs after every test, because the client object is shared: a leftover hit result or pressed
     * key would change what the next test's HUD shows.
     */
    @AfterEach
    void lookAway() {
        client.field_1765 = null;
        client.field_1690.field_1904.pressed = false;
    }

    private void lookAt(class_2338 pos, class_2350 side, class_243 hit) {
        client.field_1765 = new class_3965(hit, side, pos, false, false);
    }

    private List<String> drawHud() {
        // The tick counter returns 1 whatever its argument is, so elements that fade or animate by
        // partial tick draw the same text on every run.
        client.renderTickCounter = ignoreFreeze -> 1f;
        class_332 graphics = new class_332(427, 240);
        // Elements render in registry order, so the returned list is every element's text joined
        // in that order; an element that draws nothing adds no entries.
        for (HudElementRegistryImpl.Entry entry : HudElementRegistryImpl.ELEMENTS) entry.element().render(graphics, client.renderTickCounter);
        return graphics.drawnText;
    }

    private void ticks(int n) {
        // Each call runs one full client tick, which fires the end-of-tick callbacks that the HUD
        // state is built from.
        for (int i = 0; i < n; i++) client.method_1574();
    }

    @Test
    void lookedAtLeverShowsItsPowerInTheViewPopup() {
        class_2338 pos = new class_2338(0, 64, 0);
        // The lever is placed with POWER 7, the value the popup is expected to report on its
        // second line.
        client.field_1687.method_8652(pos, AllBlocks.ROUNDABOUT_LEVER.getBlock().method_9564().method_11657(RoundaboutLeverBlock.POWER, 7), 3);
        lookAt(pos, class_2350.field_11036, new class_243(0.5, 65, 0.5));
        ticks(2);

        assertEquals(List.of("Provided Information:", "Redstone Power: 7"), drawHud());
    }

    @Test
    void popupFadesOutWithTheLastTextThenStops() {
        class_2338 lever = new class_2338(0, 64, 0);
        class_2338 pedestal = new class_2338(2, 64, 0);
        client.field_1687.method_8652(lever, AllBlocks.ROUNDABOUT_LEVER.getBlock().method_9564(), 3);
        client.field_1687.method_8652(pedestal, AllBlocks.PEDESTAL.getBlock().method_9564(), 3);
        lookAt(lever, class_2350.field_11036, new class_243(0.5, 65, 0.5));
        // Four ticks on the lever first, so the popup holds the lever's text before the target
        // moves.
        ticks(4);

        // An empty pedestal gives no text: the lever's popup fades out over 4 ticks, still drawn.
        lookAt(pedestal, class_2350.field_11036, new class_243(2.5, 65, 0.5));
        ticks(3);
        // After 3 of the 4 fade ticks the old text is still drawn; the lever was placed without
        // setting POWER, so it reports 0.
        assertEquals(List.of("Provided Information:", "Redstone Power: 0"), drawHud());
        ticks(2);
        // Two more ticks pass the end of the fade, after which no element draws any text.
        assertEquals(List.of(), drawHud());
    }

    @Test
    void heldUseKeyOverCreativeGeneratorShowsTheValueName() {
        class_2338 pos = new class_2338(0, 64, 0);
        client.field_1687.method_8652(pos, AllBlocks.CREATIVE_GENERATOR.getBlock().method_9564(), 3);
        lookAt(pos, class_2350.field_11036, new class_243(0.5, 65, 0.5));
        // The use key is held while the generator's top face is targeted, which is what makes the
        // value name appear.
        client.field_1690.field_1904.pressed = true;
        ticks(1);
        assertTrue(drawHud().contains("Generated Flow"));

        // A block on top covers the area, which can then not be picked.
        client.field_1687.method_8652(pos.method_10084(), class_2246.field_10340.method_9564(), 3);
        ticks(1);
        assertFalse(drawHud().contains("Generated Flow"));
    }

    @Test
    void welderStatusChangeIsReportedOnceOnTheActionBar() {
        // The welder is held and an empty lifepack is equipped, so the weld below is expected to
        // fail for lack of blood.
        player.method_6122(class_1268.field_5808, new class_1799(AllItems.INDUSTRIAL_WELDER));
        player.method_5673(class_1304.field_6174, new class_1799(AllBlocks.LIFEPACK.method_8389()));
        class_2338 first = new class_2338(0, 64, 0);
        class_2338 second = new class_2338(1, 64, 0);
        // What using the welder on a block does (MinecraftClientMixin.doItemUse).
        DismemberClient.WELD_HANDLER.interact(new class_3965(new class_243(0.5, 65, 0.5), class_2350.field_11036, first, false, false));
        // first and second differ only in x, so the selection spans two blocks along x.
        lookAt(second, class_2350.field_11036, new class_243(1.5, 65, 0.5));
        ticks(3);

        // The empty lifepack holds no blood for the 2x1x1 weld.
        assertEquals(List.of("Not enough Blood!"), player.messages.stream().map(m -> m.getString()).toList());
        // Over three ticks the player got exactly one message, and the single overlay flag is
        // true, so the status went to the action bar once and was not repeated.
        assertEquals(List.of(true), player.overlays);
        // Putting the welder away drops the half-made selection, so no later test inherits it.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        ticks(1);
    }
}
