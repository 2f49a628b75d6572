// Working replacement for Mojang's DataFixerUpper MapCodec (library no registry serves): named fields of one map (a JSON object through JsonOps).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> fields);

    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                DataResult<Map<String, T>> start = Objects.equals(prefix, ops.empty())
                        ? DataResult.success(new LinkedHashMap<>()) : ops.getMap(prefix);
                return start.flatMap(fields -> self.encode(input, ops, fields)).map(ops::createMap);
            }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(fields -> self.decode(ops, fields)).map(a -> Pair.of(a, input));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public MapCodec<A> validate(Function<A, DataResult<A>> check) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> fields) {
                return check.apply(input).flatMap(a -> self.encode(a, ops, fields));
            }

            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields) {
                return self.decode(ops, fields).flatMap(check);
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> fields) {
                return codec.encodeStart(ops, input).map(value -> put(fields, name, value));
            }

            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields) {
                T value = fields.get(name);
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + fields.keySet());
                return parseField(name, codec, ops, value);
            }
        };
    }

    static <A> MapCodec<Optional<A>> optionalField(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> fields) {
                if (input.isEmpty()) return DataResult.success(fields);
                return codec.encodeStart(ops, input.get()).map(value -> put(fields, name, value));
            }

            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> fields) {
                T value = fields.get(name);
                if (value == null || value.equals(ops.empty())) return DataResult.success(Optional.empty());
                return parseField(name, codec, ops, value).map(Optional::of);
            }
        };
    }

    static <A> MapCodec<A> optionalField(String name, Codec<A> codec, A defaultValue) {
        MapCodec<Optional<A>> optional = optionalField(name, codec);
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> fields) {
                return optional.encode(Objects.equals(input, defaultValue) ? Optional.empty() : Optional.ofNullable(input), ops, fields);
            }

            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields) {
                return optional.decode(ops, fields).map(value -> value.orElse(defaultValue));
            }
        };
    }

    private static <T> Map<String, T> put(Map<String, T> fields, String name, T value) {
        fields.put(name, value);
        return fields;
    }

    private static <A, T> DataResult<A> parseField(String name, Codec<A> codec, DynamicOps<T> ops, T value) {
        DataResult<A> result = codec.parse(ops, value);
        if (result instanceof DataResult.Error<A> error) return DataResult.error(() -> name + ": " + error.message());
        return result;
    }
}
