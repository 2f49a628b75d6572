// Stand-in for Minecraft's NetworkStateFactory (host program, not rebuilt): a phase with its packet types and codecs.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.Map;

public class class_10946<T, B extends ByteBuf> {
    final class_2539 phase;
    final Map<class_9145<?>, class_9139<? super B, ?>> packets;

    class_10946(class_2539 phase, Map<class_9145<?>, class_9139<? super B, ?>> packets) {
        this.phase = phase;
        this.packets = packets;
    }
}
