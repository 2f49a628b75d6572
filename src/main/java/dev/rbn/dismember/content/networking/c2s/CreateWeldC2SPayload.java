/*
 * Client-to-server request to place a weld over a Selection, which is sent through
 * Selection.STREAM_CODEC. Receiver queues the work on the server executor and checks the area
 * again against the sending player. Only when every check passes does it build a WelderEntity of
 * type AllEntities.WELD, apply the selection with setBox and add it to the player's level with
 * method_8649.
 */
package dev.rbn.dismember.content.networking.c2s;

import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.logistics.lifepack.LifepackUtil;
import dev.rbn.dismember.content.mechanism.welding.WeldSelectionHandler;
import dev.rbn.dismember.content.mechanism.welding.WelderItem;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;
import dev.rbn.dismember.index.AllEntities;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jspecify.annotations.NonNull;

public record CreateWeldC2SPayload(Selection selection) implements class_8710 {

    public static final class_2960 IDENTIFIER = class_2960.method_60655("dismember", "create_weld");

    public static final class_8710.class_9154<CreateWeldC2SPayload> TYPE = new class_8710.class_9154<>(IDENTIFIER);

    /**
     * A single field: the record's selection, encoded and decoded with Selection.STREAM_CODEC.
     */
    public static final class_9139<class_9129, CreateWeldC2SPayload> STREAM_CODEC = class_9139.method_56434(
            Selection.STREAM_CODEC,
            CreateWeldC2SPayload::selection,
            CreateWeldC2SPayload::new
    );

    @Override
    public class_8710.@NonNull class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<CreateWeldC2SPayload> {

        @Override
        public void receive(CreateWeldC2SPayload payload, ServerPlayNetworking.Context context) {
            // Everything that touches the player, the level or entities runs inside this queued
            // task.
            context.server().execute( () -> {
                class_3222 player = context.player();
                class_3218 level = player.method_51469();
                // The area from the client's selection is used for every check and also becomes
                // the weld's bounds.
                class_238 area = payload.selection().area();

                // The server checks what the client's selection checked: a welder in hand, the box
                // within reach, at most 512 blocks, paid for from the worn lifepack and clear of
                // other welds.
                if (!WelderItem.canWeld(player, area)
                        || WeldSelectionHandler.getWeldVolume(area) > 512
                        || WeldSelectionHandler.getWeldCost(area) > LifepackUtil.getBlood(player.method_6118(class_1304.field_6174))
                        || WeldSelectionHandler.overlapsExisting(level, area)) return;

                // Reached only when every check passed. A rejected request simply returns, with no
                // reply to the client.
                WelderEntity entityWeld = new WelderEntity(
                        AllEntities.WELD,
                        level
                );

                // setBox runs before method_8649, so the entity already has its slot and position
                // from the selection when it is added.
                entityWeld.setBox(payload.selection());

                level.method_8649(entityWeld);
            });
        }
    }
}
