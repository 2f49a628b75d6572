// Stand-in for Minecraft's VarInts (host program, not rebuilt): ints written in 7-bit groups.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_8703 {
    public static int method_53016(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            // This stub stops after five bytes even if more follow, where Minecraft throws.
            if ((b & 0x80) == 0 || shift >= 28) return value;
        }
    }

    public static ByteBuf method_53017(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return buf.writeByte(value);
    }
}
