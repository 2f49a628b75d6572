/*
 * Holds a static map helper that returns the value already stored for a key, or stores and returns
 * a fallback when there is none.
 */
package dev.rbn.dismember.client.heartbeat.text.tooltip;

import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.NonExtendable
public interface DataUtils {
    static <K, V> V getOrAddAndGetFallback(Map<K, V> map, K key, V fallback) {
        // A null result from putIfAbsent means the fallback was just stored, so the fallback is
        // returned. For example, with {a=1}, key a returns 1, and key b stores and returns the
        // fallback.
        return Optional.ofNullable(
                map.putIfAbsent(key, fallback)
        ).orElse(fallback);
    }
}
