// Stand-in for Minecraft's NbtReadView (host program, not rebuilt): reads values from an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_11352 implements class_11368 {
    private final class_8942 reporter;
    private final class_2487 nbt;

    public class_11352(class_8942 reporter, class_2487 nbt) {
        this.reporter = reporter;
        this.nbt = nbt;
    }

    /**
     * The registries argument is ignored in this stub, unlike Minecraft, which uses it to build
     * registry-aware ops for codec reads.
     */
    public static class_11368 method_71417(class_8942 reporter, class_7225.class_7874 registries, class_2487 nbt) {
        return new class_11352(reporter, nbt);
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = nbt.entries.get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    @Override
    public Optional<class_11368> method_71420(String key) {
        return get(key, class_2487.class).map(child -> new class_11352(reporter, child));
    }

    @Override
    public class_11368 method_71434(String key) {
        return method_71420(key).orElseGet(() -> new class_11352(reporter, new class_2487()));
    }

    @Override
    public class_11370 method_71438(String key) {
        List<class_11368> views = new ArrayList<>();
        for (Object element : get(key, List.class).orElse(List.of()))
            if (element instanceof class_2487 child) views.add(new class_11352(reporter, child));
        return views::iterator;
    }

    @Override
    public float method_71423(String key, float fallback) {
        return get(key, Number.class).map(Number::floatValue).orElse(fallback);
    }

    @Override
    public int method_71424(String key, int fallback) {
        return method_71439(key).orElse(fallback);
    }

    @Override
    public long method_71425(String key, long fallback) {
        return get(key, Number.class).map(Number::longValue).orElse(fallback);
    }

    @Override
    public boolean method_71433(String key, boolean fallback) {
        return get(key, Number.class).map(n -> n.intValue() != 0).orElse(fallback);
    }

    @Override
    public Optional<Integer> method_71439(String key) {
        return get(key, Number.class).map(Number::intValue);
    }

    @Override
    public Optional<String> method_71441(String key) {
        return get(key, String.class);
    }

    @Override
    public Optional<int[]> method_71442(String key) {
        return get(key, int[].class).map(int[]::clone);
    }

    @Override
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        if (!nbt.entries.containsKey(key)) return Optional.empty();
        DataResult<T> result = codec.parse(class_2487.Ops.INSTANCE, nbt.entries.get(key));
        if (result instanceof DataResult.Error<T> error && reporter != null) reporter.report("Failed to read '" + key + "': " + error.message());
        return result.result();
    }
}
