/*
 * Static client state for the info panel: tick updates it once per tick, and ViewElement reads it.
 * tick advances a fade value first, then asks the targeted block's IHaveViewInformation for text
 * and a block. Non-empty results are copied into the prev* fields that ViewElement draws, so the
 * last content stays visible while the panel fades out.
 */
package dev.rbn.dismember.client.view;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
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
    @Nullable public static class_2248 renderableBlock = null;

    public static final List<class_2561> prevCurrentViewText = new ArrayList<>();
    @Nullable public static class_2248 prevRenderableBlock = null;

    public static void tick(class_310 mc) {

        prevLerp = lerp;
        // The fade value rises by 0.5 per tick while a view exists and falls by 0.25 otherwise,
        // kept between 0 and 1. From 0 it reaches 1 in two ticks and returns to 0 in four.
        lerp = class_3532.method_37166(lerp + (hasView ? 0.5f : -0.25f), 0, 1);
        // Drawing continues during the fade-out until the value reaches 0.
        shouldRender = hasView || lerp > 0;

        class_638 world = mc.field_1687;
        class_746 player = mc.field_1724;

        if (world != null && player != null && mc.field_1765 instanceof class_3965 hitResult) {
            class_2680 state = world.method_8320(hitResult.method_17777());
            if (state.method_26204() instanceof IHaveViewInformation iHaveViewInformation) {
                currentViewText.clear();
                currentViewText.addAll(iHaveViewInformation.text(hitResult, world, player));

                renderableBlock = iHaveViewInformation.drawableBlock(hitResult, world, player);

                // The two lists are separate final objects, so this copy runs whenever the new
                // text is non-empty.
                if (currentViewText != prevCurrentViewText && !currentViewText.isEmpty()) {
                    prevCurrentViewText.clear();
                    prevCurrentViewText.addAll(currentViewText);
                }

                if (renderableBlock != prevRenderableBlock && !currentViewText.isEmpty()) {
                    prevRenderableBlock = renderableBlock;
                }

                if (!currentViewText.isEmpty()) {
                    hasView = true;
                    return;
                }
            }
        }

        // Reached when nothing viewable is targeted or the text is empty; the prev* content stays
        // as it is for the fade-out.
        hasView = false;
    }

    /**
     * Blends the previous and current fade values by tickDelta.
     */
    public static float getLerp(float tickDelta) {
        return class_3532.method_16439(tickDelta, prevLerp, lerp);
    }
}
