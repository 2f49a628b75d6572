/*
 * Does what the hovered-slot mixin does by setting TinkerHandler.hoveredStack, then holds
 * TINKER_KEY across client ticks and checks the tooltip's progress bar and the guide screen that
 * opens over the creative inventory. Each test first loads the mod's lang and opens that inventory
 * as `parent`. closeScreens releases the key, closes every screen, clears the hovered stack and
 * runs one more tick. render draws whatever screen is current and returns its text.
 */
package dev.rbn.dismember.client.tinker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.heartbeat.audio.AudioQueue;
import dev.rbn.dismember.client.tinker.render.SceneRenderState;
import dev.rbn.dismember.index.AllBlocks;

import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_11909;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tinker guide: held key over a hovered item (TinkerHandler on END_CLIENT_TICK), then TinkerUI. */
class TinkerGuideTest {
    /**
     * The key code the tests press and release; closeScreens always releases it.
     */
    private static final int TINKER_KEY = 87;
    private final class_310 client = class_310.method_1551();
    /**
     * The inventory opened before each test; closing the guide has to return to exactly this
     * screen.
     */
    private class_437 parent;

    @BeforeEach
    void openInventory() {
        Host.clientPlayer();
        Dismember.REGISTRATE.getAddition().append(class_1074.translations::put);
        client.renderTickCounter = ignoreFreeze -> 1f;
        parent = new class_481(client.field_1724.method_31548());
        client.method_1507(parent);
    }

    @AfterEach
    void closeScreens() {
        client.window.pressedKeys.remove(TINKER_KEY);
        client.method_1507(null);
        TinkerHandler.hoveredStack = class_1799.field_8037;
        // One tick with the key released and nothing hovered runs the handler once in that idle
        // state before the next test.
        ticks(1);
    }

    private List<String> tooltip(class_1799 stack) {
        return stack.method_7950(new class_1792.class_9635() {}, client.field_1724, () -> false)
                .stream().map(class_2561::getString).toList();
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) client.method_1574();
    }

    private List<String> render() {
        class_332 graphics = new class_332(427, 240);
        client.field_1755.method_25394(graphics, 0, 0, 0f);
        return graphics.drawnText;
    }

    /** What the container screen mixin does each frame: the hovered slot's stack becomes TinkerHandler's. */
    private TinkerUI holdKeyOver(class_1935 item) {
        TinkerHandler.hoveredStack = new class_1799(item);
        // One tick before the key goes down lets the handler see the hovered stack first, the same
        // order the kiln test uses.
        ticks(1);
        client.window.pressedKeys.add(TINKER_KEY);
        // 14 held ticks is the count that opens the guide: after 13 the screen is still the
        // parent, and the 14th opens it.
        ticks(14);
        client.window.pressedKeys.remove(TINKER_KEY);
        // assertInstanceOf returns the screen already cast, and fails the test if the guide did
        // not open.
        return assertInstanceOf(TinkerUI.class, client.field_1755);
    }

    @Test
    void holdingTheKeyOverAGuideItemOpensItsGuide() {
        class_1799 kiln = new class_1799(AllBlocks.KILN.method_8389());
        TinkerHandler.hoveredStack = kiln;
        ticks(1);
        assertEquals("Hold [W] to Tinker!", tooltip(kiln).get(1));

        client.window.pressedKeys.add(TINKER_KEY);
        ticks(13);
        // After 13 held ticks the hint line has become a bar of 13 filled cells, and the screen
        // has not changed yet.
        assertEquals("[■■■■■■■■■■■■■]", tooltip(kiln).get(1));
        assertSame(parent, client.field_1755);
        ticks(1);
        assertInstanceOf(TinkerUI.class, client.field_1755);

        List<String> drawn = render();
        assertTrue(drawn.containsAll(List.of("Tinkering about:", "Creating Alloys with a Kiln.", "Melt down resources into one!")), drawn.toString());
        // Closing the guide returns to the parent screen instead of leaving no screen open.
        client.field_1755.method_25419();
        assertSame(parent, client.field_1755);
    }

    @Test
    void guideHandsItsOwnItemsSceneToTheRenderState() {
        class_332 graphics = new class_332(427, 240);
        holdKeyOver(AllBlocks.HYDRAULIC_PRESS.method_8389()).method_25394(graphics, 0, 0, 0f);

        SceneRenderState state = assertInstanceOf(SceneRenderState.class, graphics.field_59826.specialElements.getFirst());
        assertSame(Tinker.getFirstTinker(AllBlocks.HYDRAULIC_PRESS.method_8389()).getScene(), state.scene());
    }

    @Test
    void keyframeClickJumpsToItsTextAndPauseButtonPauses() {
        TinkerUI ui = holdKeyOver(AllBlocks.KILN.method_8389());
        // Rendered once before clicking, so the click lands on a screen that has already been
        // drawn.
        render();
        // The kiln scene lasts 260 ticks; its keyframe at 160 sits at x 63 + 300 * 160 / 260 on the bar at y 170.
        assertTrue(ui.method_25402(new class_11909(247, 170), false));
        // The click queues the click sound, and one tick later the queue is empty again.
        assertTrue(AudioQueue.QUEUE.containsKey(class_2960.method_60655("dismember", "click")));
        ticks(1);
        assertTrue(AudioQueue.QUEUE.isEmpty());

        List<String> drawn = render();
        assertTrue(drawn.containsAll(List.of("Place the Three Items on the Pedestals and wait", "for them to Combine.")), drawn.toString());
        // Jumping to tick 160 replaces the earlier text, and the jump alone does not pause the
        // scene.
        assertFalse(drawn.contains("Blood Flow."));
        assertFalse(drawn.contains("Paused!"));

        // The click at (200, 190) hits the pause button, after which the render shows the paused
        // label.
        assertTrue(ui.method_25402(new class_11909(200, 190), false));
        assertTrue(render().contains("Paused!"));
    }
}
