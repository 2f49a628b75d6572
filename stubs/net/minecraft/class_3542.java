// Stand-in for Minecraft's StringIdentifiable (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    static <E extends Enum<E> & class_3542> class_7292<E> method_28140(Supplier<E[]> values) {
        return new class_7292<>(values.get());
    }

    /**
     * Only names are read and written here, unlike the game's codec, which uses ordinals when the
     * ops are compressed.
     */
    class class_7292<E extends Enum<E> & class_3542> implements Codec<E> {
        private final E[] values;

        class_7292(E[] values) {
            this.values = values;
        }

        @Override
        public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input.method_15434()));
        }

        @Override
        public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(name -> {
                for (E value : values)
                    if (value.method_15434().equals(name)) return DataResult.success(Pair.of(value, input));
                return DataResult.error(() -> "Unknown element name: " + name);
            });
        }
    }
}
