/*
 * Draws a WelderEntity's selection on the client, but only while the item from the local player's
 * method_6047 is a WelderItem. method_62354 copies the entity's selection into the render state.
 * It sets looking when the entity's method_5628 id matches that of
 * WeldSelectionHandler.targetedWeld. method_3936 then reads only that state: a heavier outline for
 * the targeted weld, plus a second method_75539 pass over the same area.
 */
package dev.rbn.dismember.content.mechanism.welding.entity;

import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.mechanism.welding.WeldSelectionHandler;
import dev.rbn.dismember.content.mechanism.welding.WelderItem;

import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.jspecify.annotations.NonNull;

public class WelderEntityRenderer extends class_897<WelderEntity, WelderEntityRenderer.WelderEntityRenderState> {

    public WelderEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public WelderEntityRenderState method_55269() {
        return new WelderEntityRenderState();
    }

    @Override
    public void method_62354(WelderEntity entity, WelderEntityRenderState entityRenderState, float tickDelta) {
        super.method_62354(entity, entityRenderState, tickDelta);

        entityRenderState.selection = entity.getBox();
        // A null targetedWeld leaves looking false. Otherwise the ids are compared, not the
        // instances.
        entityRenderState.looking = WeldSelectionHandler.targetedWeld != null &&
                entity.method_5628() == WeldSelectionHandler.targetedWeld.method_5628();
    }

    @Override
    public void method_3936(WelderEntityRenderState entityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
        super.method_3936(entityRenderState, poseStack, submitNodeCollector, cameraRenderState);

        class_310 minecraft = class_310.method_1551();
        // Nothing is drawn when field_1724 is null or the state holds no selection.
        if (minecraft.field_1724 != null && entityRenderState.selection != null && (minecraft.field_1724.method_6047().method_7909() instanceof WelderItem)) {
            // Targeted: 0xffff8080 with 10f. Any other weld: 0x60ff8080 with 5f.
            class_12180.method_75541(
                    entityRenderState.selection.area(), class_12179.method_75536(entityRenderState.looking ? 0xffff8080 : 0x60ff8080,
                            entityRenderState.looking ? 10f : 5f));
            // The extra pass is drawn only for the targeted weld, on top of the first one.
            if (entityRenderState.looking) {
                class_12180.method_75541(
                        entityRenderState.selection.area(), class_12179.method_75539(0x60ff8080));
            }
        }
    }

    /**
     * Snapshot filled by method_62354 for each render. The defaults are a Selection.DEFAULT that
     * is not targeted.
     */
    public static class WelderEntityRenderState extends class_10017 {
        Selection selection = Selection.DEFAULT;
        boolean looking = false;
    }
}
