/*
 * Client-to-server request to remove a weld by entity id, sent as a single int through
 * class_9135.field_48550. On the server executor the id is looked up only in the sender's own
 * level. Any entity that is not a WelderEntity, and any failed lookup, is ignored.
 */
package dev.rbn.dismember.content.networking.c2s;

import dev.rbn.dismember.content.mechanism.welding.WelderItem;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jspecify.annotations.NonNull;

public record DeleteWeldC2SPayload(int entityId) implements class_8710 {

    public static final class_2960 ID = class_2960.method_60655("dismember", "delete_weld");
    public static final class_8710.class_9154<DeleteWeldC2SPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, DeleteWeldC2SPayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48550, DeleteWeldC2SPayload::entityId,
            DeleteWeldC2SPayload::new
    );

    @Override
    public class_8710.@NonNull class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<DeleteWeldC2SPayload> {
        @Override
        public void receive(DeleteWeldC2SPayload payload, ServerPlayNetworking.Context context) {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 level = player.method_51469();
                // An unknown id gives a value that fails the instanceof test below, so nothing is
                // removed.
                class_1297 entity = level.method_8469(payload.entityId());

                // Only a player holding a welder, within reach of the weld, removes it.
                if (entity instanceof WelderEntity weld && WelderItem.canWeld(player, weld.getBox().area())) {
                    // This runs only after canWeld has accepted the player against this weld's own
                    // area.
                    weld.method_31472();
                }
            });
        }
    }
}
