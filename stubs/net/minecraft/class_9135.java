// Stand-in for Minecraft's PacketCodecs (host program, not rebuilt): only the codecs this mod uses.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class class_9135 {
    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(class_8703::method_53017, class_8703::method_53016);
    public static final class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    public static final class_9139<ByteBuf, Integer> field_49675 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);

    public static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437((buf, list) -> {
            class_8703.method_53017(buf, list.size());
            for (V value : list) codec.encode(buf, value);
        }, buf -> {
            int size = class_8703.method_53016(buf);
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) list.add(codec.decode(buf));
            return list;
        });
    }

    public static <T> class_9139<class_9129, class_6880<T>> method_56383(class_5321<? extends class_2378<T>> key) {
        // Writes the entry's identifier as a string and looks it up in the static registries,
        // while Minecraft writes a numeric registry id and uses the registries the buffer carries;
        // the list codec below does the same for each entry.
        return class_9139.method_56437((buf, entry) -> writeId(buf, class_7923.<T>get(key).method_10221(entry.comp_349())),
                buf -> class_7923.<T>get(key).method_10223(readId(buf)).orElseThrow());
    }

    public static <T> class_9139<class_9129, class_6885<T>> method_58001(class_5321<? extends class_2378<T>> key) {
        return class_9139.method_56437((buf, list) -> {
            if (list instanceof class_6885.class_6888<T> named) {
                buf.writeBoolean(true);
                writeId(buf, named.tag.id());
                return;
            }
            List<class_6880<T>> entries = new ArrayList<>();
            list.forEach(entries::add);
            buf.writeBoolean(false);
            class_8703.method_53017(buf, entries.size());
            for (class_6880<T> entry : entries) writeId(buf, class_7923.<T>get(key).method_10221(entry.comp_349()));
        }, buf -> {
            class_2370<T> registry = class_7923.get(key);
            if (buf.readBoolean()) return registry.method_46735(new class_6862<>(key, readId(buf)));
            int size = class_8703.method_53016(buf);
            List<class_6880<T>> entries = new ArrayList<>(size);
            for (int i = 0; i < size; i++) entries.add(registry.method_10223(readId(buf)).orElseThrow());
            return new class_6885.class_6886<>(entries);
        });
    }

    private static void writeId(ByteBuf buf, class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        class_8703.method_53017(buf, bytes.length).writeBytes(bytes);
    }

    private static class_2960 readId(ByteBuf buf) {
        byte[] bytes = new byte[class_8703.method_53016(buf)];
        buf.readBytes(bytes);
        return class_2960.parse(new String(bytes, StandardCharsets.UTF_8));
    }
}
