/*
 * Checks on each HUD render call whether the current hit result is a block hit whose position
 * holds a BloodshotLinkBlockEntity, reading state only from the class_310.method_1551 instance.
 */
package dev.rbn.dismember.client.content.power.hud;

import dev.rbn.dismember.content.power.transfer.link.BloodshotLinkBlockEntity;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_9779;

import org.jspecify.annotations.NonNull;

public class PowerVisualizer implements HudElement {
    @Override
    public void render(@NonNull class_332 guiGraphics, @NonNull class_9779 deltaTracker) {
        class_310 minecraft = class_310.method_1551();

        final var level = minecraft.field_1687;

        // The block entity lookup below calls method_8321 on field_1687, so a null level returns
        // here first.
        if (level == null) return;

        // The pattern match fails for a null or non-class_3965 hit result, which skips the lookup.
        if (minecraft.field_1765 instanceof class_3965 hitResult) {
            class_2338 pos = hitResult.method_17777();
            if (level.method_8321(pos) instanceof BloodshotLinkBlockEntity) {
                // Looking at a link block; nothing is drawn for it yet.
            }
        }

    }
}
