// Stand-in for Minecraft's NbtCompound (host program, not rebuilt): a map of named values (numbers, strings, int arrays,
// lists and compounds), with a codec, NBT-style ops for other codecs, and a binary form for packet buffers.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2487 implements class_2520 {
    public static final Codec<class_2487> field_25128 = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(class_2487 input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(convert(Ops.INSTANCE, ops, input));
        }

        @Override
        public <T> DataResult<Pair<class_2487, T>> decode(DynamicOps<T> ops, T input) {
            return convert(ops, Ops.INSTANCE, input) instanceof class_2487 compound ? DataResult.success(Pair.of(compound, input))
                    : DataResult.error(() -> "Not a compound: " + input);
        }
    };

    final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    class_2487 copy() {
        return (class_2487) copyValue(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && same(this, other);
    }

    @Override
    public int hashCode() {
        // Only the key names are hashed, so compounds with the same keys but different values
        // share a hash; Minecraft hashes the whole entry map.
        return entries.keySet().hashCode();
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof int[] x && b instanceof int[] y) return Arrays.equals(x, y);
        if (a instanceof class_2487 x && b instanceof class_2487 y)
            return x.entries.keySet().equals(y.entries.keySet()) && x.entries.keySet().stream().allMatch(k -> same(x.entries.get(k), y.entries.get(k)));
        if (a instanceof List<?> x && b instanceof List<?> y) {
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!same(x.get(i), y.get(i))) return false;
            return true;
        }
        return java.util.Objects.equals(a, b);
    }

    @Override
    public String toString() {
        // Each value prints as Java's own text: strings unquoted, numbers without type suffixes,
        // int arrays as [1, 2]; Minecraft prints SNBT such as {a:"x",b:1b,c:[I;1,2]}.
        StringBuilder out = new StringBuilder("{");
        entries.forEach((k, v) -> out.append(out.length() > 1 ? "," : "").append(k).append(':').append(v instanceof int[] a ? Arrays.toString(a) : v));
        return out.append('}').toString();
    }

    private static Object copyValue(Object value) {
        if (value instanceof class_2487 compound) {
            class_2487 copy = new class_2487();
            compound.entries.forEach((k, v) -> copy.entries.put(k, copyValue(v)));
            return copy;
        }
        if (value instanceof List<?> list) return new ArrayList<>(list.stream().map(class_2487::copyValue).toList());
        if (value instanceof int[] array) return array.clone();
        return value;
    }

    /** Carries a value from one data format to another: maps, lists, numbers, strings and booleans. */
    @SuppressWarnings("unchecked")
    static <A, B> B convert(DynamicOps<A> from, DynamicOps<B> to, A value) {
        if (from == (Object) to) return (B) copyValue(value);
        if (from == Ops.INSTANCE && value instanceof int[] array) {
            List<B> out = new ArrayList<>();
            for (int i : array) out.add(to.createNumeric(i));
            return to.createList(out);
        }
        DataResult<Map<String, A>> map = from.getMap(value);
        if (map.isSuccess()) {
            Map<String, B> out = new LinkedHashMap<>();
            map.getOrThrow().forEach((k, v) -> out.put(k, convert(from, to, v)));
            return to.createMap(out);
        }
        DataResult<List<A>> list = from.getList(value);
        if (list.isSuccess()) return to.createList(list.getOrThrow().stream().map(v -> convert(from, to, v)).toList());
        DataResult<Number> number = from.getNumberValue(value);
        if (number.isSuccess()) return to.createNumeric(number.getOrThrow());
        DataResult<String> string = from.getStringValue(value);
        if (string.isSuccess()) return to.createString(string.getOrThrow());
        DataResult<Boolean> bool = from.getBooleanValue(value);
        if (bool.isSuccess()) return to.createBoolean(bool.getOrThrow());
        return to.empty();
    }

    static Number normalize(Number n) {
        if (n instanceof Integer || n instanceof Long || n instanceof Float || n instanceof Double || n instanceof Byte || n instanceof Short) return n;
        double d = n.doubleValue();
        if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return (int) d;
        if (d == Math.rint(d) && Math.abs(d) < 0x1p53) return (long) d;
        return d;
    }

    /** Writes a value with a leading type byte; null is written as the end type (0). */
    static void write(ByteBuf buf, Object value) {
        // Unlike Minecraft's NBT binary form, lists tag each element with its own type byte,
        // compounds give an entry count up front instead of ending with type 0, and byte and long
        // arrays (types 7 and 12) are rejected.
        switch (value) {
            case null -> buf.writeByte(0);
            case Byte b -> buf.writeByte(1).writeByte(b);
            case Short s -> buf.writeByte(2).writeShort(s);
            case Integer i -> buf.writeByte(3).writeInt(i);
            case Long l -> buf.writeByte(4).writeLong(l);
            case Float f -> buf.writeByte(5).writeFloat(f);
            case Double d -> buf.writeByte(6).writeDouble(d);
            case String s -> writeString(buf.writeByte(8), s);
            case List<?> list -> {
                buf.writeByte(9).writeInt(list.size());
                list.forEach(v -> write(buf, v));
            }
            case class_2487 compound -> {
                buf.writeByte(10).writeInt(compound.entries.size());
                compound.entries.forEach((k, v) -> {
                    writeString(buf, k);
                    write(buf, v);
                });
            }
            case int[] array -> {
                buf.writeByte(11).writeInt(array.length);
                for (int i : array) buf.writeInt(i);
            }
            default -> throw new IllegalArgumentException("Not an NBT value: " + value);
        }
    }

    static Object read(ByteBuf buf) {
        return switch (buf.readByte()) {
            case 0 -> null;
            case 1 -> buf.readByte();
            case 2 -> buf.readShort();
            case 3 -> buf.readInt();
            case 4 -> buf.readLong();
            case 5 -> buf.readFloat();
            case 6 -> buf.readDouble();
            case 8 -> readString(buf);
            case 9 -> {
                int size = buf.readInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) list.add(read(buf));
                yield list;
            }
            case 10 -> {
                int size = buf.readInt();
                class_2487 compound = new class_2487();
                for (int i = 0; i < size; i++) compound.entries.put(readString(buf), read(buf));
                yield compound;
            }
            case 11 -> {
                int[] array = new int[buf.readInt()];
                for (int i = 0; i < array.length; i++) array[i] = buf.readInt();
                yield array;
            }
            default -> throw new IllegalArgumentException("Unknown NBT type");
        };
    }

    /**
     * Strings carry a four-byte length and standard UTF-8, whereas Minecraft's NBT uses a two-byte
     * length and Java's modified UTF-8, so some strings are written differently.
     */
    private static void writeString(ByteBuf buf, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
    }

    private static String readString(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Ops over the values a compound holds, so codecs write straight into a compound. */
    static final class Ops implements DynamicOps<Object> {
        static final Ops INSTANCE = new Ops();

        /**
         * A new empty compound is returned, so convert turns a value it cannot read into an empty
         * compound; Minecraft's NBT ops return the end element here.
         */
        @Override
        public Object empty() {
            return new class_2487();
        }

        @Override
        public Object createNumeric(Number value) {
            return normalize(value);
        }

        @Override
        public Object createBoolean(boolean value) {
            return (byte) (value ? 1 : 0);
        }

        @Override
        public Object createString(String value) {
            return value;
        }

        @Override
        public Object createList(List<Object> values) {
            return new ArrayList<>(values);
        }

        @Override
        public Object createMap(Map<String, Object> entries) {
            class_2487 compound = new class_2487();
            compound.entries.putAll(entries);
            return compound;
        }

        @Override
        public DataResult<Number> getNumberValue(Object input) {
            return input instanceof Number n ? DataResult.success(n) : DataResult.error(() -> "Not a number: " + input);
        }

        @Override
        public DataResult<Boolean> getBooleanValue(Object input) {
            return input instanceof Number n ? DataResult.success(n.intValue() != 0) : DataResult.error(() -> "Not a boolean: " + input);
        }

        @Override
        public DataResult<String> getStringValue(Object input) {
            return input instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input);
        }

        @Override
        public DataResult<List<Object>> getList(Object input) {
            if (input instanceof int[] array) return DataResult.success(new ArrayList<>(Arrays.stream(array).boxed().toList()));
            return input instanceof List<?> list ? DataResult.success(new ArrayList<>(list)) : DataResult.error(() -> "Not a list: " + input);
        }

        @Override
        public DataResult<Map<String, Object>> getMap(Object input) {
            return input instanceof class_2487 compound ? DataResult.success(new LinkedHashMap<>(compound.entries))
                    : DataResult.error(() -> "Not a compound: " + input);
        }
    }
}
