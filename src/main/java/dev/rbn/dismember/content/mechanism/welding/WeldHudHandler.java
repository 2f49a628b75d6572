/*
 * Shows the weld selection status as an action-bar message while a welder is held. A message
 * appears only when the status has changed. shouldNotify runs before the held-item check, so a
 * change that happens with no welder in hand is used up and never shown.
 */
package dev.rbn.dismember.content.mechanism.welding;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class WeldHudHandler {

    public static void tick(class_310 client) {
        if (client.field_1724 == null) return;
        if (!WeldSelectionState.shouldNotify()) return;

        if (!(client.field_1724.method_6047().method_7909() instanceof WelderItem))
            return;

        String msg = switch (WeldSelectionState.status) {
            case TOO_LARGE -> "Selection is too large!";
            case OVERLAP -> "Cannot overlap welds!";
            case CREATED -> "Created Weld!";
            case DELETED -> "Destroyed Weld!";
            case CANCELLED -> "Welding cancelled!";
            case NOT_ENOUGH -> "Not enough Blood!";
            case VALID -> "Welding!";
            // NONE maps to no message, so nothing is displayed for it.
            default -> null;
        };
        if (msg != null)
            client.field_1724.method_7353(class_2561.method_43470(msg), true);
    }
}
