// Stand-in for Minecraft's ReadView (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface class_11368 {
    Optional<class_11368> method_71420(String key);

    class_11368 method_71434(String key);

    class_11370 method_71438(String key);

    float method_71423(String key, float fallback);

    int method_71424(String key, int fallback);

    long method_71425(String key, long fallback);

    boolean method_71433(String key, boolean fallback);

    Optional<Integer> method_71439(String key);

    Optional<String> method_71441(String key);

    Optional<int[]> method_71442(String key);

    <T> Optional<T> method_71426(String key, Codec<T> codec);

    interface class_11370 extends Iterable<class_11368> {
    }
}
