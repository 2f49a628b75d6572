// Stand-in for Minecraft's Packet (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_2596<T> {
    class_9145<? extends class_2596<T>> method_65080();

    static <B extends ByteBuf, T extends class_2596<?>> class_9139<B, T> method_56443(BiConsumer<T, B> encoder, Function<B, T> decoder) {
        return class_9139.method_56437((buf, packet) -> encoder.accept(packet, buf), decoder);
    }
}
