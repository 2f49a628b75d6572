/*
 * Builds a class_9139 codec for any enum type that writes a constant as its ordinal and reads it
 * back by indexing the enum's constants array.
 */
package dev.rbn.dismember.foundation.heartbeat;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8703;
import net.minecraft.class_9139;

public interface CodecControl {
    static <T extends ByteBuf, S extends Enum<S>> class_9139<T, S> ofEnum(Class<S> clazz) {
        return new class_9139<>() {
            @Override
            public S decode(T object) {
                // Decoding assumes both sides share the same constant order; an int from
                // class_8703.method_53016 outside the array's bounds throws
                // ArrayIndexOutOfBoundsException.
                return clazz.getEnumConstants()[class_8703.method_53016(object)];
            }

            @Override
            public void encode(T object, S value) {
                class_8703.method_53017(object, value.ordinal());
            }
        };
    }
}
