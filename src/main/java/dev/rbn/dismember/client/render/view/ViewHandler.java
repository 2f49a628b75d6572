/*
 * Checks once per client tick whether the crosshair is on a block implementing
 * IHaveViewInformation. If so, it copies that block's text and item into shared lists that
 * ViewElement reads. A fade value rises by 0.5 or falls by 0.25 per tick, clamped to 0..1. The
 * prev snapshots are only overwritten with non-empty text, so the panel can fade out still showing
 * its last content.
 */
package dev.rbn.dismember.client.render.view;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public class ViewHandler {

    public static boolean hasView = false;

    public static boolean shouldRender = false;

    private static float prevLerp = 0;
    private static float lerp = 0;

    public static final List<class_2561> currentViewText = new ArrayList<>();
    public static @Nullable class_1799 drawable = null;
    public static final List<class_2561> prevCurrentViewText = new ArrayList<>();
    public static @Nullable class_1799 prevDrawable = null;

    public static void tick(class_310 client) {
        prevLerp = lerp;
        // The step uses the previous tick's hasView. Starting from 0, the fade reaches 1 after two
        // shown ticks and returns to 0 after four hidden ones.
        lerp = class_3532.method_37166(lerp + (hasView ? 0.5f : -0.25f), 0, 1);
        shouldRender = hasView || lerp > 0;
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        // With no world, no player or no block hit, hasView is cleared and the lists are left
        // untouched.
        if (world == null || player == null || !(client.field_1765 instanceof class_3965 result)) {
            hasView = false;
            return;
        }
        class_2248 block = world.method_8320(result.method_17777()).method_26204();
        if (block instanceof IHaveViewInformation view) {
            currentViewText.clear();
            currentViewText.addAll(view.text(result, world, player));
            drawable = view.drawable(result, world, player);
            // Empty text never replaces the snapshot.
            if (currentViewText != prevCurrentViewText && !currentViewText.isEmpty()) {
                prevCurrentViewText.clear();
                prevCurrentViewText.addAll(currentViewText);
            }
            if (drawable != prevDrawable && !currentViewText.isEmpty()) prevDrawable = drawable;
            if (!currentViewText.isEmpty()) {
                hasView = true;
                return;
            }
        }
        hasView = false;
    }

    /**
     * Interpolates between the last two tick values. For example, tickDelta 0.5 between 0 and 0.5
     * gives 0.25.
     */
    public static float getLerp(float tickDelta) {
        return class_3532.method_16439(tickDelta, prevLerp, lerp);
    }

}
