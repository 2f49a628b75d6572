/*
 * Finds which interaction area of the targeted object is being looked at, and draws every area.
 * tick places a tiny box at the block hit point and stores the first unobstructed area it meets in
 * the static lookingAt. render highlights the area equal to lookingAt and dims the rest, so its
 * highlight reflects the latest tick. An area is skipped by both methods when any block in its
 * span is non-empty.
 */
package dev.rbn.dismember.foundation.interaction;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_12187;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class ValueInteractionManager {

    /**
     * Shared between tick and render; it is null whenever the last tick found no match.
     */
    public static InteractionArea lookingAt = null;
    public static boolean interacting = false;

    public static void tick(class_310 minecraft) {
        if (
            minecraft.field_1724 != null && minecraft.field_1687 != null
            && minecraft.field_1765 instanceof class_3965 blockHitResult
            && minecraft.field_1687.method_8321(blockHitResult.method_17777()) instanceof ValueInteractable interactable
        ) {
            // Spans ±0.01 around the exact hit point, so a hit at (1.5, 2.0, 3.25) tests x
            // 1.49–1.51, y 1.99–2.01 and z 3.24–3.26.
            class_238 viewBox = new class_238(blockHitResult.method_17784().field_1352 - 0.01, blockHitResult.method_17784().field_1351 - 0.01, blockHitResult.method_17784().field_1350 - 0.01, blockHitResult.method_17784().field_1352 + 0.01, blockHitResult.method_17784().field_1351 + 0.01, blockHitResult.method_17784().field_1350 + 0.01);
            // The first match in list order wins, so where areas overlap the earlier one is
            // chosen.
            for (InteractionArea area : interactable.getInteractionAreas()) {
                if (!isBlocked(minecraft.field_1687, area) && area.box().method_994(viewBox)) {
                    lookingAt = area;
                    return;
                }
            }
        }
        // Reached by every path without a match, so a stale selection never survives a tick.
        lookingAt = null;
    }

    public static void render(WorldRenderContext context) {
        class_310 minecraft = class_310.method_1551();
        if (
            minecraft.field_1724 != null && minecraft.field_1687 != null
            && minecraft.field_1765 instanceof class_3965 blockHitResult
            && minecraft.field_1687.method_8321(blockHitResult.method_17777()) instanceof ValueInteractable interactable
        ) {
            for (InteractionArea area : interactable.getInteractionAreas()) {
                if (!isBlocked(minecraft.field_1687, area)) {
                    // Record equals compares components, so any area with the same box, name and
                    // bounds is drawn as selected.
                    int color = area.equals(lookingAt) ? 0xCC80FF80 : 0x60FF8080;
                    int textColor = area.equals(lookingAt) ? 0xFFCCFFCC : 0x60FF8080;
                    class_12180.method_75541(area.box(), class_12179.method_75535(color));
                    // The label uses method_64033's x and z, zeroes y through the (1, 0, 1) scale,
                    // then sets y to field_1325 plus 0.2.
                    class_12180.method_75551(area.name(), area.box().method_64033().method_18805(1.0, 0.0, 1.0).method_1031(0.0, area.box().field_1325 + 0.2F, 0.0), class_12187.class_12188.method_75566(textColor));
                }
            }
        }
    }

    /**
     * Checks every position from the box's min corner to its max corner; one state with
     * method_26215 false blocks the area.
     */
    private static boolean isBlocked(class_1937 level, InteractionArea area) {
        class_238 box = area.box();
        class_2338 minPos = class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321);
        class_2338 maxPos = class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324);
        for (class_2338 pos : class_2338.method_10097(minPos, maxPos)) {
            class_2680 state = level.method_8320(pos);
            if (!state.method_26215()) {
                return true;
            }
        }
        return false;
    }

}
