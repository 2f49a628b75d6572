/*
 * Appends an item's tooltip lines to the given list in place, so the order of calls fixes the
 * order of lines. Every key is derived from the item's description id. Text is styled by that
 * item's TooltipPalette, and the summary and behaviour sections appear only when a client flag is
 * set.
 */
package dev.rbn.dismember.client.heartbeat.text;

import dev.rbn.dismember.client.tinker.Tinker;
import dev.rbn.dismember.client.tinker.TinkerHandler;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public interface TooltipProxy {
    /**
     * Because this is Integer.MAX_VALUE, the loop in practice ends only when a key is missing.
     */
    int MAX_BEHAVIOURS = Integer.MAX_VALUE;
    int MAX_WIDTH = 190;

    static void itemTooltip(
            class_1799 itemStack,
            class_1792.class_9635 ignoredTooltipContext,
            class_1836 ignoredTooltipFlag,
            List<class_2561> tooltip
    ) {
        // Tinker lines are added even when the early return below follows.
        if (Tinker.hasTinker(itemStack.method_7909()))
            TinkerHandler.addTooltip(tooltip);

        final class_1792 item = itemStack.method_7909();
        final String desc = item.method_7876();
        final String sumId = desc + ".tooltip.summary";
        if (!Helper.exists(sumId)) return;
        boolean showTooltip = class_310.method_1551().method_74187();
        TooltipPalette palette = TooltipPalette.getPalette(item);
        // This blank line separates the tinker lines from the header and is added only when tinker
        // lines exist.
        if (Tinker.hasTinker(itemStack.method_7909()))
            tooltip.add(class_2561.method_43473());
        Text.trans("tooltip.dismember.show_tooltip")
                .palette(palette.getHeaderPalette(showTooltip))
                .forTooltip(tooltip);
        if (!showTooltip) return;
        Text.empty().forTooltip(tooltip);
        Text.trans(sumId)
                .palette(palette.body())
                .wrap(MAX_WIDTH)
                .forTooltip(tooltip);
        // behaviour/condition pairs are numbered from 1 and end at the first missing key
        for (int behaviourIndex = 1; behaviourIndex < MAX_BEHAVIOURS; behaviourIndex++) {
            // Example: if behaviour1, condition1 and behaviour2 exist but condition2 does not, one
            // pair is shown and index 2 breaks the loop.
            String behaviourId = desc + ".tooltip.behaviour" + behaviourIndex;
            String conditionId = desc + ".tooltip.condition" + behaviourIndex;
            if (!Helper.exists(behaviourId) || !Helper.exists(conditionId))
                break;
            // A single blank line goes before the first pair, and none is added when no pair
            // exists.
            if (behaviourIndex == 1)
                Text.empty().forTooltip(tooltip);
            Text.trans(conditionId)
                    .palette(palette.condition())
                    .wrap(MAX_WIDTH)
                    .forTooltip(tooltip);
            // The behaviour line follows its condition, indented by 2.
            Text.trans(behaviourId)
                    .palette(palette.behaviour())
                    .wrap(MAX_WIDTH)
                    .indent(2)
                    .forTooltip(tooltip);
        }
    }
}
