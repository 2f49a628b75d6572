// Stand-in for Minecraft's SimpleRegistry (host program, not rebuilt): keeps entries by id, key and value, with intrusive holders and tags.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Lifecycle;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_2378<T>, class_7225<T> {
    final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Every registry here makes holders on demand, intrusive or not; the lifecycle is not tracked. */
    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle, boolean intrusive) {
        this(key);
    }

    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    public Set<class_2960> ids() {
        return byId.keySet();
    }

    /**
     * Only a repeated id is refused; Minecraft also throws when the same value is added twice,
     * which here would just move its holder to the new key.
     */
    public class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        if (byId.containsKey(entryKey.value)) throw new IllegalStateException("Duplicate registration " + entryKey);
        class_6880.class_6883<T> holder = method_40269(value);
        holder.key = entryKey;
        byId.put(entryKey.value, holder);
        return holder;
    }

    public void addToTag(class_6862<T> tag, T value) {
        class_6880.class_6883<T> holder = method_40269(value);
        if (holder.tags.add(tag)) tags.computeIfAbsent(tag, t -> new ArrayList<>()).add(holder);
    }

    List<class_6880<T>> tagMembers(class_6862<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }

    public Optional<T> get(class_2960 id) {
        return method_10223(id).map(class_6880.class_6883::comp_349);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> holder = byValue.get(value);
        return holder == null || holder.key == null ? null : holder.key.value;
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    /**
     * Yields a stored reference holder even for a value never added; Minecraft returns a direct,
     * unregistered entry for such a value.
     */
    @Override
    public class_6880<T> method_47983(T value) {
        return method_40269(value);
    }

    @Override
    public class_6880.class_6883<T> method_40269(T value) {
        return byValue.computeIfAbsent(value, v -> new class_6880.class_6883<>(this, v));
    }

    @Override
    public Codec<T> method_39673() {
        return Codec.STRING.flatXmap(
                id -> get(class_2960.parse(id)).map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key + ": " + id)),
                value -> Optional.ofNullable(method_10221(value)).map(id -> DataResult.success(id.toString()))
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + key + ": " + value)));
    }

    @Override
    public Codec<class_6880<T>> method_40294() {
        return Codec.STRING.flatXmap(
                id -> method_10223(class_2960.parse(id)).<DataResult<class_6880<T>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key + ": " + id)),
                entry -> Optional.ofNullable(method_10221(entry.comp_349())).map(id -> DataResult.success(id.toString()))
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + key + ": " + entry)));
    }

    @Override
    public class_6885.class_6888<T> method_46735(class_6862<T> tag) {
        return new class_6885.class_6888<>(this, tag);
    }

    @Override
    public String toString() {
        return "Registry[" + key + " (" + byId.size() + " entries)]";
    }
}
