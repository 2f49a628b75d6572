// Stand-in for Minecraft's NetworkStateBuilder (host program, not rebuilt): collects packet types with their codecs.
package net.minecraft;

import com.mojang.datafixers.util.Unit;
import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_9147<T, B extends ByteBuf, C> {
    final Map<class_9145<?>, class_9139<? super B, ?>> packets = new LinkedHashMap<>();

    public <P extends class_2596<? super T>> class_9147<T, B, C> method_56454(class_9145<P> type, class_9139<? super B, P> codec) {
        packets.put(type, codec);
        return this;
    }

    public static <T, B extends ByteBuf> class_10946<T, B> method_56455(class_2539 phase, Consumer<class_9147<T, B, Unit>> registrar) {
        class_9147<T, B, Unit> builder = new class_9147<>();
        registrar.accept(builder);
        return new class_10946<>(phase, builder.packets);
    }
}
