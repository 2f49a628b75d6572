// Stand-in for Fabric API's ClientPlayNetworking (host library, not rebuilt): client receivers by payload type; sending encodes, decodes and hands the payload to the server side.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new LinkedHashMap<>();
    // Each payload sent to the server, as the server decoded it.
    public static final List<class_8710> SENT = new ArrayList<>();
    // The server player this client plays as; a run sets it to link the client to a server.
    public static class_3222 serverPlayer;

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playC2S().encodeAndDecode(payload, new class_9129(Unpooled.buffer()));
        SENT.add(received);
        // With no server player the payload is only recorded, while Fabric API's send throws when
        // not connected to a game.
        if (serverPlayer != null) ServerPlayNetworking.receive(serverPlayer, received);
    }

    // A payload that reached this client from the server: handed to the receiver of its type, if any.
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(class_310.method_1551()));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {}
}
