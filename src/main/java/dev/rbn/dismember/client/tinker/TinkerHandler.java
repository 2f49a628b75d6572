/*
 * Runs a hold-to-open meter for stacks hovered in a screen. While the public hoveredStack has a
 * registered item and the tinker key is held, a counter climbs. When it reaches MAX_TICKS, a
 * TinkerUI opens for a copy of the stack. addTooltip shows either a key hint or a progress bar
 * from the same counter.
 */
package dev.rbn.dismember.client.tinker;

import dev.rbn.dismember.client.heartbeat.text.Colors;
import dev.rbn.dismember.client.index.AllKeybinds;

import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_12301;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5250;

public class TinkerHandler {

    public static class_1799 lastHoveredStack = class_1799.field_8037;
    public static class_1799 hoveredStack = class_1799.field_8037;

    public static int MAX_TICKS = 1000;

    private static boolean hold = false;
    private static int currentTicks = 0;

    public static void tick(class_310 minecraft) {
        if (minecraft.field_1755 == null) {
            hoveredStack = class_1799.field_8037;
            lastHoveredStack = class_1799.field_8037;
            currentTicks = 0;
            return;
        }
        if (hoveredStack.method_7960()) {
            currentTicks = 0;
            lastHoveredStack = class_1799.field_8037;
            return;
        }
        if (!Tinker.hasTinker(hoveredStack.method_7909())) {
            currentTicks = 0;
            lastHoveredStack = class_1799.field_8037;
            return;
        }
        if (minecraft.field_1755 instanceof TinkerUI) {
            currentTicks = 0;
            lastHoveredStack = class_1799.field_8037;
            return;
        }
        // Moving to another item during progress resets the counter and spends this tick recording
        // the new item.
        if (!class_1799.method_7984(hoveredStack, lastHoveredStack) && currentTicks > 0) {
            currentTicks = 0;
            lastHoveredStack = hoveredStack;
            return;
        }

        // Either the raw key state on the window or the binding's own pressed state counts as
        // held.
        boolean hasTinkerKey = class_3675.method_15987(
                minecraft.method_22683(),
                KeyBindingHelper.getBoundKeyOf(AllKeybinds.TINKER).method_1444()
        ) || AllKeybinds.TINKER.method_1434();

        if (!hasTinkerKey) {
            hold = false;
        }
        // After a screen opens, progress is blocked until the key is released, so one long press
        // opens only one screen.
        if (hold) return;

        // Holding adds 75 per tick, so 14 ticks reach 1000. Releasing subtracts one and halves, so
        // 300 becomes 149, then 74.
        if (hasTinkerKey) {
            currentTicks += 75;
        } else {
            currentTicks--;
            currentTicks = currentTicks / 2;
            if (currentTicks < 0) currentTicks = 0;
        }

        if (currentTicks >= MAX_TICKS) {
            Tinker.init();
            minecraft.method_1507(new TinkerUI(
                    hoveredStack.method_7972(),
                    minecraft,
                    minecraft.field_1755
            ));
            // Clamped for this tick; once TinkerUI is the open screen, the next tick resets the
            // counter to 0.
            currentTicks = MAX_TICKS;
            hold = true;
        }
        lastHoveredStack = hoveredStack;
    }

    public static void addTooltip(List<class_2561> texts) {
        if (currentTicks <= 0) {
            String name = KeyBindingHelper.getBoundKeyOf(AllKeybinds.TINKER).method_27445().getString();
            class_5250 text = class_2561.method_43471("item.tooltip.dismember.hold").method_54663(Colors.DARK_GRAY)
                    .method_10852(class_2561.method_43470(name).method_54663(Colors.RED))
                    .method_10852(class_2561.method_43471("item.tooltip.dismember.to_tinker").method_54663(Colors.DARK_GRAY));
            texts.add(text);
        } else {
            // The bar has thirteen identical cells.
            String visual = "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0";
            // The fraction is shaped by a curve function, then clamped. For example, 0.5 gives
            // index 6: six white cells and seven red.
            float percent = class_12301.field_64298.apply((float) currentTicks / MAX_TICKS);
            percent = Math.min(1, Math.max(0, percent));
            int index = (int) (visual.length() * percent);
            class_5250 filled = class_2561.method_43470(visual.substring(0, index)).method_54663(Colors.WHITE);
            class_5250 empty = class_2561.method_43470(visual.substring(index)).method_54663(Colors.RED);
            class_5250 component = class_2561.method_43470("[")
                    .method_10852(filled.method_27661().method_10852(empty))
                    .method_27693("]")
                    .method_54663(Colors.DARK_GRAY);
            texts.add(component);
        }
    }

    public static int getTicks() {
        return currentTicks;
    }

}
