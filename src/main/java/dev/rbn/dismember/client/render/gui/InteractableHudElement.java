/*
 * Draws a HUD overlay while ValueInteractionManager reports a targeted area and the checked key
 * binding is held. The overlay shows that area's name centred near the top and tints the whole
 * screen translucent black. It also sets and clears the shared interacting flag each frame.
 */
package dev.rbn.dismember.client.render.gui;

import dev.rbn.dismember.foundation.interaction.InteractionArea;
import dev.rbn.dismember.foundation.interaction.ValueInteractionManager;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.jspecify.annotations.NonNull;

public class InteractableHudElement implements HudElement {

    /**
     * Holds the area captured on the first frame of an interaction. It is null until the first
     * interaction and keeps the last area after the interaction ends.
     */
    public static InteractionArea current = null;

    @Override
    public void render(@NonNull class_332 graphics, @NonNull class_9779 tracker) {
        class_310 client = class_310.method_1551();
        // Both conditions are checked every frame. If either fails, interacting is cleared, so the
        // next press captures lookingAt again.
        if (ValueInteractionManager.lookingAt != null && client.field_1690.field_1904.method_1434()) {
            if (!ValueInteractionManager.interacting) {
                // keep the area that was targeted when the interaction started
                current = ValueInteractionManager.lookingAt;
            }
            ValueInteractionManager.interacting = true;
            // Centres the text by subtracting half its pixel width from half the screen width. For
            // example, a 320-wide screen and 60 px of text give x = 130.
            graphics.method_51433(client.field_1772, current.name(), graphics.method_51421() / 2 - client.field_1772.method_1727(current.name()) / 2, 30, -1, true);
            graphics.method_25294(0, 0, graphics.method_51421(), graphics.method_51443(), 0x90000000);
        } else ValueInteractionManager.interacting = false;
    }

}
