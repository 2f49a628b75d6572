// Stand-in for Minecraft's ComponentChanges (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Components set (value) or removed (empty) on top of an item's defaults; saved as {"id": value, "!id": {}}. */
public final class class_9326 {
    public static final class_9326 field_49588 = new class_9326(Map.of());

    public static final Codec<class_9326> field_49589 = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(class_9326 input, DynamicOps<T> ops, T prefix) {
            Map<String, T> out = new LinkedHashMap<>();
            for (Map.Entry<class_9331<?>, Optional<?>> entry : input.changes.entrySet()) {
                class_9331<?> type = entry.getKey();
                String id = String.valueOf(class_7923.field_49658.method_10221(type));
                if (entry.getValue().isEmpty()) {
                    out.put("!" + id, ops.createMap(Map.of()));
                } else if (type.codec() != null) {
                    DataResult<T> value = encodeValue(type, entry.getValue().get(), ops);
                    if (value.isError()) return value;
                    out.put(id, value.getOrThrow());
                }
            }
            return DataResult.success(ops.createMap(out));
        }

        @Override
        public <T> DataResult<Pair<class_9326, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(entries -> {
                Map<class_9331<?>, Optional<?>> changes = new LinkedHashMap<>();
                for (Map.Entry<String, T> entry : entries.entrySet()) {
                    boolean removed = entry.getKey().startsWith("!");
                    String id = removed ? entry.getKey().substring(1) : entry.getKey();
                    int colon = id.indexOf(':');
                    class_2960 key = colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
                    Optional<class_9331<?>> type = class_7923.field_49658.method_10223(key).map(class_6880::comp_349);
                    if (type.isEmpty() || !removed && type.get().codec() == null)
                        return DataResult.error(() -> "Unknown component type: " + id);
                    if (removed) {
                        changes.put(type.get(), Optional.empty());
                    } else {
                        DataResult<?> value = type.get().codec().parse(ops, entry.getValue());
                        if (value.isError()) return DataResult.error(() -> id + ": " + value.error().get().message());
                        changes.put(type.get(), Optional.of(value.getOrThrow()));
                    }
                }
                return DataResult.success(Pair.of(new class_9326(changes), input));
            });
        }
    };

    /** Sent as the JSON text of {@link #field_49589}. */
    public static final class_9139<class_9129, class_9326> field_49590 = jsonPacketCodec(field_49589);

    final Map<class_9331<?>, Optional<?>> changes;

    class_9326(Map<class_9331<?>, Optional<?>> changes) {
        this.changes = Collections.unmodifiableMap(new LinkedHashMap<>(changes));
    }

    /** A packet codec writing a value as the JSON text its codec gives (length-prefixed UTF-8). */
    static <V> class_9139<class_9129, V> jsonPacketCodec(Codec<V> codec) {
        // Sends the codec's JSON as length-prefixed UTF-8 text, while Minecraft's
        // component-changes packet codec writes counts of set and removed components, then each
        // value through its component type's own packet codec.
        return class_9139.method_56437(
                (buf, value) -> {
                    byte[] bytes = codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString().getBytes(StandardCharsets.UTF_8);
                    class_9135.field_48550.encode(buf, bytes.length);
                    buf.writeBytes(bytes);
                },
                buf -> {
                    byte[] bytes = new byte[class_9135.field_48550.decode(buf)];
                    buf.readBytes(bytes);
                    return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8))).getOrThrow();
                });
    }

    @SuppressWarnings("unchecked")
    private static <V, T> DataResult<T> encodeValue(class_9331<V> type, Object value, DynamicOps<T> ops) {
        return type.codec().encodeStart(ops, (V) value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9326 other && changes.equals(other.changes);
    }

    @Override
    public int hashCode() {
        return changes.hashCode();
    }

    @Override
    public String toString() {
        return changes.toString();
    }
}
