// Stand-in for Minecraft's Registry (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface class_2378<T> {
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        ((class_2370<V>) registry).add(key, value);
        return value;
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(((class_2370<V>) registry).key, id), value);
    }

    static <T> T method_10226(class_2378<? super T> registry, String id, T value) {
        return method_10230(registry, class_2960.parse(id), value);
    }

    class_2960 method_10221(T value);

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    class_6880<T> method_47983(T value);

    class_6880.class_6883<T> method_40269(T value);

    Codec<T> method_39673();

    Codec<class_6880<T>> method_40294();
}
