/*
 * Client-to-server payload carrying two class_2338 positions under dismember:cable_interaction.
 * STREAM_CODEC writes first and then second, each with class_2338.field_48404, and decodes them in
 * the same order into the record constructor.
 */
package dev.rbn.dismember.content.networking.c2s;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jspecify.annotations.NonNull;

public record CableInteractionC2SPayload(class_2338 first, class_2338 second) implements class_8710 {

    public static final class_2960 IDENTIFIER = class_2960.method_60655("dismember", "cable_interaction");
    public static final class_8710.class_9154<CableInteractionC2SPayload> TYPE = new class_8710.class_9154<>(IDENTIFIER);

    /**
     * Swapping the two pairs would swap first and second on the receiving side.
     */
    public static final class_9139<class_9129, CableInteractionC2SPayload> STREAM_CODEC = class_9139.method_56435(
            class_2338.field_48404,
            CableInteractionC2SPayload::first,
            class_2338.field_48404,
            CableInteractionC2SPayload::second,
            CableInteractionC2SPayload::new
    );

    @Override
    public class_8710.@NonNull class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<CableInteractionC2SPayload> {
        @Override
        public void receive(CableInteractionC2SPayload payload, ServerPlayNetworking.Context context) {

        }
    }
}
