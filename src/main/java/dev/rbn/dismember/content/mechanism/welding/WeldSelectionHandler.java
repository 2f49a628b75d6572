/*
 * Builds a weld box from two clicks on the client. interact stores the first clicked block as a
 * corner. A second click on a different block validates the box spanning both corners and, if it
 * is valid, sends a create request to the server. tick revalidates the box between the stored
 * corner and the looked-at block, and renderSelection reads the resulting status to draw the
 * outline red or green. targetedWeld holds the existing weld under the crosshair so attack can
 * request its deletion.
 */
package dev.rbn.dismember.content.mechanism.welding;

import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.logistics.lifepack.LifepackItem;
import dev.rbn.dismember.content.logistics.lifepack.LifepackUtil;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;
import dev.rbn.dismember.content.networking.c2s.CreateWeldC2SPayload;
import dev.rbn.dismember.content.networking.c2s.DeleteWeldC2SPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_1304;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.jspecify.annotations.Nullable;

public class WeldSelectionHandler {

    /**
     * First corner set by interact; null while no selection is in progress.
     */
    private @Nullable class_2338 startPos = null;
    /**
     * Static so other code can read the weld under the crosshair; updateTargetedWeld rebuilds it
     * every tick.
     */
    public static @Nullable WelderEntity targetedWeld = null;

    public void tick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        if (!(client.field_1724.method_6047().method_7909() instanceof WelderItem)) {
            startPos = null;
            targetedWeld = null;
            WeldSelectionState.set(WeldSelectionState.Status.CANCELLED);
            return;
        }

        updateTargetedWeld(client);

        if (client.field_1765 instanceof class_3965 hit) {
            // With no first corner there is no box to check, so the previous status is left
            // unchanged.
            if (startPos == null) return;
            class_238 box = computeBox(startPos, hit.method_17777());
            WeldSelectionState.Status status = validate(client.field_1687, box);
            WeldSelectionState.set(status);
        }
    }

    private void updateTargetedWeld(class_310 client) {
        if (client.field_1765 instanceof class_3965 hit) {
            class_2338 pos = hit.method_17777();
            // Searches welds within 6 blocks of the hit block and keeps the first whose area
            // contains that block's point.
            class_238 search = new class_238(pos).method_1014(6);
            targetedWeld = null;
            if (client.field_1687 != null)
                for (WelderEntity weld : client.field_1687.method_18467(WelderEntity.class, search))
                    if (weld.getBox().area().method_1006(class_243.method_24953(pos))) {
                        targetedWeld = weld;
                        break;
                    }
        }else
            targetedWeld = null;
    }

    public void interact(class_3965 result) {
        // A selection needs a lifepack in the same equipment slot that validate reads blood from.
        // With no player, this check is skipped.
        if (class_310.method_1551().field_1724 != null)
            if (!(class_310.method_1551().field_1724.method_6118(class_1304.field_6174).method_7909() instanceof LifepackItem)) return;

        class_2338 clicked = result.method_17777();
        if (startPos == null) {
            startPos = clicked;
            return;
        }

        // A second click on the first corner is ignored, so the selection stays open.
        if (startPos.equals(clicked)) return;

        createWeld(startPos, clicked);
        // The corner is cleared whether or not validation passed, so a rejected attempt starts
        // over from a new first click.
        startPos = null;
    }

    private void createWeld(class_2338 start, class_2338 end) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        class_238 box = computeBox(start, end);

        WeldSelectionState.Status status = validate(mc.field_1687, box);
        WeldSelectionState.set(status);

        // Only a VALID box is sent. Any other status stays set for the HUD and the outline.
        if (status != WeldSelectionState.Status.VALID) return;

        Selection selection = new Selection(box);
        ClientPlayNetworking.send(new CreateWeldC2SPayload(selection));

        // Marked CREATED as soon as the request is sent, without waiting for a server reply.
        WeldSelectionState.set(WeldSelectionState.Status.CREATED);
    }

    public boolean attack() {
        // Returns true only when a delete request was sent for the targeted weld's id.
        if (targetedWeld == null) return false;
        ClientPlayNetworking.send(new DeleteWeldC2SPayload(targetedWeld.method_5628()));
        WeldSelectionState.set(WeldSelectionState.Status.DELETED);
        return true;
    }

    private static WeldSelectionState.Status validate(class_1937 level, class_238 box) {
        // e.g. 8x8x8 = 512 still passes.
        int volume = getWeldVolume(box);
        // Blood is checked before size and overlap, so a box that is both too large and
        // unaffordable reports NOT_ENOUGH.
        int bloodCost = getWeldCost(box);
        if (class_310.method_1551().field_1724 != null)
            if (bloodCost > LifepackUtil.getBlood(class_310.method_1551().field_1724.method_6118(class_1304.field_6174)))
                return WeldSelectionState.Status.NOT_ENOUGH;

        if (volume > 512)
            return WeldSelectionState.Status.TOO_LARGE;

        if (overlapsExisting(level, box))
            return WeldSelectionState.Status.OVERLAP;

        return WeldSelectionState.Status.VALID;
    }

    public static boolean overlapsExisting(class_1937 level, class_238 box) {
        // Candidates come from a slightly enlarged box. The weld's own area, not the entity's
        // bounds, decides whether it overlaps.
        for (WelderEntity weld : level.method_18467(WelderEntity.class, box.method_1014(1e-3))) {
            if (weld.getBox().area().method_994(box)) return true;
        }
        return false;
    }

    /**
     * Converts two inclusive block corners into a block-aligned box by adding 1 to each maximum.
     * For example, corners (0,0,0) and (2,0,1) give a 3 by 1 by 2 box.
     */
    private static class_238 computeBox(class_2338 first, class_2338 second) {
        return new class_238(
                Math.min(first.method_10263(), second.method_10263()),
                Math.min(first.method_10264(), second.method_10264()),
                Math.min(first.method_10260(), second.method_10260()),
                Math.max(first.method_10263(), second.method_10263()) + 1,
                Math.max(first.method_10264(), second.method_10264()) + 1,
                Math.max(first.method_10260(), second.method_10260()) + 1
        );
    }

    public void renderSelection(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();

        if (mc.field_1724 == null) return;

        // As in tick, putting away the welder clears the corner.
        if (!(mc.field_1724.method_6047().method_7909() instanceof WelderItem)) {
            startPos = null;
            return;
        }

        if (!(mc.field_1765 instanceof class_3965 hit)) return;
        if (startPos == null) return;

        // Enlarged by 1e-2 so the outline sits slightly outside the selected blocks.
        class_238 box = computeBox(startPos, hit.method_17777()).method_1014(1e-2);

        int stroke = 0xFF60CC60; // green
        int fill = 0x2060CC60;   // transparent green

        // Red is used for the three rejecting statuses; every other status keeps green.
        switch (WeldSelectionState.status) {
            case TOO_LARGE, OVERLAP, NOT_ENOUGH -> {
                stroke = 0xFFFF4040; // red
                fill = 0x20FF4040;   // transparent red
            }
        }

        class_12180.method_75541(box, class_12179.method_75536(stroke, 6.0f));
        class_12180.method_75541(box, class_12179.method_75539(fill));
    }
    /**
     * Box edges are whole blocks, so the product of the edge lengths is the block count.
     */
    public static int getWeldVolume(class_238 box) {
        double dx = box.field_1320 - box.field_1323;
        double dy = box.field_1325 - box.field_1322;
        double dz = box.field_1324 - box.field_1321;
        return (int) (dx * dy * dz);
    }

    /**
     * Cost is the sum of the edge lengths, not their product. An 8x8x8 box holds 512 blocks but
     * costs 24 blood.
     */
    public static int getWeldCost(class_238 box) {
        int x = (int)(box.field_1320 - box.field_1323);
        int y = (int)(box.field_1325 - box.field_1322);
        int z = (int)(box.field_1324 - box.field_1321);
        return x + y + z;
    }
}
