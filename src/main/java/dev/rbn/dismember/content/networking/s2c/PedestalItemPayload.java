/*
 * Sends one stack to the pedestal at pos on the client, along with an insert vector and three
 * flags that decide how the Reciever applies it. otherStack takes priority and stores the stack
 * through setOtherStack. Otherwise comparable routes it to setComparableItem, and only the
 * remaining case passes insert and playEffects to setVisualItem.
 */
package dev.rbn.dismember.content.networking.s2c;

import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jspecify.annotations.NonNull;

/// Server -> Client -
/// Sent to the client when an item on a pedestal is changed.
public record PedestalItemPayload(
        class_1799 stack,
        class_243 insert,
        class_2338 pos,
        boolean comparable,
        boolean playEffects,
        boolean otherStack
) implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("dismember", "pedestal_item");
    public static final class_8710.class_9154<PedestalItemPayload> TYPE = new class_8710.class_9154<>(IDENTIFIER);
    /**
     * The three booleans use the same codec and are told apart only by position: comparable,
     * playEffects, then otherStack, matching the record's component order.
     */
    public static final class_9139<class_9129, PedestalItemPayload> CODEC = class_9139.method_58025(
            class_1799.field_49268,
            PedestalItemPayload::stack,
            class_243.field_52694,
            PedestalItemPayload::insert,
            class_2338.field_48404,
            PedestalItemPayload::pos,
            class_9135.field_48547,
            PedestalItemPayload::comparable,
            class_9135.field_48547,
            PedestalItemPayload::playEffects,
            class_9135.field_48547,
            PedestalItemPayload::otherStack,
            PedestalItemPayload::new
    );

    public static class Reciever implements ClientPlayNetworking.PlayPayloadHandler<PedestalItemPayload> {
        @Override
        public void receive(PedestalItemPayload payload, ClientPlayNetworking.Context context) {
            // The work runs through the client's execute queue. The payload is ignored when
            // field_1687 is null or when no PedestalBlockEntity is at pos.
            context.client().execute(() -> {
                var level = context.client().field_1687;
                if (level == null) return;

                var be = level.method_8321(payload.pos());
                if (be instanceof PedestalBlockEntity block) {
                    // Because of the early return, insert, comparable and playEffects are never
                    // read for an otherStack update.
                    if (payload.otherStack()) {
                        block.setOtherStack(payload.stack());
                        return;
                    }

                    if(payload.comparable()) block.setComparableItem(payload.stack());
                    else block.setVisualItem(payload.stack(), payload.insert(), payload.playEffects());
                }
            });
        }
    }

    @Override
    public class_8710.@NonNull class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
