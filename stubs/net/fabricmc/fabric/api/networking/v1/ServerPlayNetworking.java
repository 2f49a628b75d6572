// Stand-in for Fabric API's ServerPlayNetworking (host library, not rebuilt): server receivers by payload type; sending encodes, decodes and hands the payload to the client side.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new LinkedHashMap<>();
    // Each payload sent to a client, as the client decoded it.
    public static final List<Sent> SENT = new ArrayList<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().encodeAndDecode(payload, new class_9129(Unpooled.buffer()));
        SENT.add(new Sent(player, received));
        // Delivered to the client at once, on this thread. Fabric only queues the packet on the
        // player's connection.
        ClientPlayNetworking.receive(received);
    }

    // A payload that reached the server from this player's client: handed to the receiver of its type, if any.
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(player.method_51469().method_8503(), player));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {}

    public record Sent(class_3222 player, class_8710 payload) {}
}
