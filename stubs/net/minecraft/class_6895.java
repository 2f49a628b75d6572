// Stand-in for Minecraft's RegistryCodecs (host program, not rebuilt): codec of an entry list, as "#tag", one id or a list of ids.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.List;

public class class_6895 {
    public static <E> Codec<class_6885<E>> method_40340(class_5321<? extends class_2378<E>> key) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(class_6885<E> input, DynamicOps<T> ops, T prefix) {
                if (input instanceof class_6885.class_6888<E> named) return DataResult.success(ops.createString("#" + named.tag.id()));
                class_2370<E> registry = class_7923.get(key);
                List<T> ids = new ArrayList<>();
                for (class_6880<E> entry : input) {
                    class_2960 id = registry.method_10221(entry.comp_349());
                    if (id == null) return DataResult.error(() -> "Unregistered entry in " + key + ": " + entry);
                    ids.add(ops.createString(id.toString()));
                }
                // A single entry is still written as a one-item list, while Minecraft writes it as
                // a bare id.
                return DataResult.success(ops.createList(ids));
            }

            @Override
            public <T> DataResult<Pair<class_6885<E>, T>> decode(DynamicOps<T> ops, T input) {
                // The registry comes from the global root whatever the ops are, while Minecraft
                // reads it from registry-aware ops and fails without them.
                class_2370<E> registry = class_7923.get(key);
                DataResult<String> single = ops.getStringValue(input);
                if (single.isSuccess() && single.getOrThrow().startsWith("#"))
                    return DataResult.success(Pair.of(registry.method_46735(new class_6862<>(key, class_2960.parse(single.getOrThrow().substring(1)))), input));
                DataResult<List<T>> items = single.isSuccess() ? DataResult.success(List.of(input)) : ops.getList(input);
                return items.flatMap(list -> {
                    List<class_6880<E>> entries = new ArrayList<>();
                    for (T item : list) {
                        DataResult<class_6880<E>> entry = registry.method_40294().parse(ops, item);
                        if (entry.isError()) return DataResult.error(() -> "Bad entry list in " + key + ": " + input);
                        entries.add(entry.getOrThrow());
                    }
                    return DataResult.success(Pair.of((class_6885<E>) new class_6885.class_6886<>(entries), input));
                });
            }
        };
    }
}
