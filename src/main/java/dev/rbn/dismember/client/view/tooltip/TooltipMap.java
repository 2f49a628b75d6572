/*
 * Keeps a static registry from class_1792 items to TooltipChunk entries, and turns an entry's
 * lines into display lines. registerTooltips fills the map with fixed key lists and flags, and
 * has/get read it, so lookups find nothing until it has run. addChunkToMap is client-only and
 * takes a chunk's list and flag as arguments rather than reading the map. It word-wraps each
 * component's string into new components and leaves the map untouched.
 */
package dev.rbn.dismember.client.view.tooltip;

import dev.rbn.dismember.index.AllItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class TooltipMap {

    /**
     * Shared state for all the static methods. It holds one entry per item, because a later add
     * for the same item replaces the earlier chunk.
     */
    private static final Map<class_1792, TooltipChunk> TOOLTIPS = new HashMap<>();

    public static void add(class_1792 item, TooltipChunk chunk) {
        TOOLTIPS.put(item, chunk);
    }

    public static boolean has(class_1792 item) {
        return TOOLTIPS.containsKey(item);
    }

    /**
     * Returns null for an item that was never added, so callers check has first or handle null.
     */
    public static TooltipChunk get(class_1792 item) {
        return TOOLTIPS.get(item);
    }

    public static void registerTooltips() {
        add(AllItems.BLOODSHOT_LINK, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.link")
        ), true));
        add(AllItems.BELT, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.belt"),
                class_2561.method_43471("item.tooltip.dismember.requires_power")
        ), true));
        add(AllItems.TRANSPORTER, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.transporter"),
                class_2561.method_43471("item.tooltip.dismember.transporter_hint"),
                class_2561.method_43471("item.tooltip.dismember.requires_power")
        ), true));
        add(AllItems.CABLE, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.cable"),
                class_2561.method_43471("item.tooltip.dismember.cable_hint")
        ), true));
        add(AllItems.STORAGE_FUNNEL, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.funnel"),
                class_2561.method_43471("item.tooltip.dismember.funnel_hint"),
                class_2561.method_43471("item.tooltip.dismember.funnel_generator")
        ), true));
        add(AllItems.BULB, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.bulb"),
                class_2561.method_43471("item.tooltip.dismember.requires_power")
        ), true));

        // ================== GENERATOR TOOLTIPS =====================
        add(AllItems.GENERATOR_DRAIN, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.drain")
        ), true));

        // A false flag sends this chunk down the branch that wraps its text at 50 characters right
        // away, with no header line.
        add(AllItems.GENERATOR_PUMP, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.pump")
        ), false));

        add(AllItems.GENERATOR_PLATFORM, new TooltipChunk(List.of(
                class_2561.method_43471("item.tooltip.dismember.platform")
        ), false));
    }

    @Environment(EnvType.CLIENT)
    public static List<class_2561> addChunkToMap(List<class_2561> chunks, boolean shift) {
        List<class_2561> components = new ArrayList<>();

        class_310 minecraft = class_310.method_1551();

        // This flag picks the header key and, in the flagged branch, whether any wrapped text is
        // produced at all.
        boolean show = minecraft.method_74187();

        // With the flag set, a header line always comes first: shift_held when show is true,
        // otherwise shift and nothing more.
        if (shift) {
            components.add(class_2561.method_43471(show ? "item.tooltip.dismember.shift_held" : "item.tooltip.dismember.shift").method_54663(0xD12525));
            if (show) {
                components.add(class_2561.method_43473());
            }

            // When show is false this loop adds nothing, so the result is the single header line.
            for (class_2561 component : chunks) {
                if (show) {
                    String text = component.getString();

                    // naive word wrap (good enough)
                    int maxWidth = 40;
                    // Each pass cuts one line of at most 40 characters off the front. Trimming the
                    // remainder keeps a following space from starting the next line.
                    while (!text.isEmpty()) {
                        int end = Math.min(text.length(), maxWidth);
                        // try to break at last space
                        if (end < text.length()) {
                            // The search runs back from index end, inclusive. For a 60-character
                            // string with spaces at 12 and 35, end becomes 35, which gives a
                            // 35-character line and a 24-character rest. With no space, or only
                            // one at index 0, the line is cut at 40.
                            int lastSpace = text.lastIndexOf(' ', end);
                            if (lastSpace > 0) end = lastSpace;
                        }

                        String line = text.substring(0, end).trim();
                        components.add(class_2561.method_43470(line).method_54663(0x981616));

                        text = text.substring(end).trim();
                    }
                    // The separator goes after every chunk except the final list element, matched
                    // by reference, so none trails the list.
                    if (component != chunks.getLast()) components.add(class_2561.method_43473());
                }
            }
        } else {
            // Same wrapping as the flagged branch, but with a 50-character limit, no header, and
            // no show check.
            for (class_2561 component : chunks) {
                String text = component.getString();

                // naive word wrap (good enough)
                int maxWidth = 50;
                while (!text.isEmpty()) {
                    int end = Math.min(text.length(), maxWidth);
                    // try to break at last space
                    if (end < text.length()) {
                        int lastSpace = text.lastIndexOf(' ', end);
                        if (lastSpace > 0) end = lastSpace;
                    }

                    String line = text.substring(0, end).trim();
                    components.add(class_2561.method_43470(line).method_54663(0x981616));

                    text = text.substring(end).trim();
                }
                if (component != chunks.getLast()) components.add(class_2561.method_43473());
            }
        }

        return components;
    }
}
