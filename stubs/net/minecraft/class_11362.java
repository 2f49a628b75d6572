// Stand-in for Minecraft's NbtWriteView (host program, not rebuilt): writes values into an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.List;

public class class_11362 implements class_11372 {
    private final class_8942 reporter;
    private final class_2487 nbt;

    public class_11362(class_8942 reporter, class_2487 nbt) {
        this.reporter = reporter;
        this.nbt = nbt;
    }

    /**
     * The registries argument is ignored in this stub, unlike Minecraft, which uses it to build
     * registry-aware ops for codec writes.
     */
    public static class_11362 method_71459(class_8942 reporter, class_7225.class_7874 registries) {
        return new class_11362(reporter, new class_2487());
    }

    public class_2487 method_71475() {
        return nbt;
    }

    @Override
    public class_11372 method_71461(String key) {
        class_2487 child = new class_2487();
        nbt.entries.put(key, child);
        return new class_11362(reporter, child);
    }

    @Override
    public class_11374 method_71476(String key) {
        List<Object> list = new ArrayList<>();
        nbt.entries.put(key, list);
        return () -> {
            class_2487 child = new class_2487();
            list.add(child);
            return new class_11362(reporter, child);
        };
    }

    @Override
    public void method_71464(String key, float value) {
        nbt.entries.put(key, value);
    }

    @Override
    public void method_71465(String key, int value) {
        nbt.entries.put(key, value);
    }

    @Override
    public void method_71466(String key, long value) {
        nbt.entries.put(key, value);
    }

    @Override
    public void method_71469(String key, String value) {
        nbt.entries.put(key, value);
    }

    @Override
    public void method_71472(String key, boolean value) {
        nbt.entries.put(key, (byte) (value ? 1 : 0));
    }

    @Override
    public void method_71473(String key, int[] value) {
        nbt.entries.put(key, value.clone());
    }

    @Override
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        DataResult<Object> result = codec.encodeStart(class_2487.Ops.INSTANCE, value);
        if (result instanceof DataResult.Error<Object> error) {
            if (reporter != null) reporter.report("Failed to write '" + key + "': " + error.message());
        } else {
            nbt.entries.put(key, result.getOrThrow());
        }
    }
}
