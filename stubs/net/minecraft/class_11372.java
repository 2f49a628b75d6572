// Stand-in for Minecraft's WriteView (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_11372 {
    class_11372 method_71461(String key);

    class_11374 method_71476(String key);

    void method_71464(String key, float value);

    void method_71465(String key, int value);

    void method_71466(String key, long value);

    void method_71469(String key, String value);

    void method_71472(String key, boolean value);

    void method_71473(String key, int[] value);

    <T> void method_71468(String key, Codec<T> codec, T value);

    interface class_11374 {
        class_11372 method_71480();
    }
}
