// Stand-in for Minecraft's Feature (host program, not rebuilt): generates blocks into a world from a config.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC extends class_3037> {
    // Host driver: the codec a configured feature's "config" is read with.
    public final Codec<FC> configCodec;

    public class_3031(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    public abstract boolean method_13151(class_5821<FC> context);
}
