// Stand-in for Minecraft's ComponentType (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

/** A data component type: the codec its values are saved with (null for values that are never saved). */
public final class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    Codec<T> codec() {
        return codec;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_49658.method_10221(this));
    }

    public static class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> method_57880() {
            // A null codec passes here; Minecraft's build throws when neither a codec nor a packet
            // codec is set.
            return new class_9331<>(codec);
        }
    }
}
