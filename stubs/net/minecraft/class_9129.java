// Stand-in for Minecraft's RegistryByteBuf (host program, not rebuilt): a netty buffer with the packet-buffer members this mod calls.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

public class class_9129 extends WrappedByteBuf {
    public class_9129(ByteBuf buf) {
        super(buf);
    }

    public class_9129 method_52940(double value) {
        writeDouble(value);
        return this;
    }

    public class_9129 method_10794(class_2520 nbt) {
        class_2487.write(this, nbt);
        return this;
    }

    public class_2520 method_30616(class_2505 sizeTracker) {
        int start = readerIndex();
        Object value = class_2487.read(this);
        // The size is checked after reading, while Minecraft's tracker fails mid-read.
        if (readerIndex() - start > sizeTracker.maxBytes) throw new IllegalStateException("NBT too large");
        return value instanceof class_2520 element ? element : null;
    }
}
