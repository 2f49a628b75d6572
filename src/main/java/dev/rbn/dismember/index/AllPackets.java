package dev.rbn.dismember.index;

import dev.rbn.dismember.content.networking.c2s.NbtSpawnPayload;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2598;
import net.minecraft.class_2960;
import net.minecraft.class_9139;
import net.minecraft.class_9145;

/**
 * The mod's own vanilla-style packets. S2C is filled when this class loads, because the play
 * protocol is built in a static initialiser that can run before onInitialize (GameProtocolsMixin).
 */
public class AllPackets {
    /**
     * Raw types, since each codec's payload type matches only its own key.
     */
    @SuppressWarnings("rawtypes")
    public static final Map<class_9145, class_9139> S2C = new LinkedHashMap<>();

    /**
     * Declaring a packet here registers it, through s2c, in declaration order.
     */
    public static final class_9145<NbtSpawnPayload> NBT_SPAWN = s2c("nbt_spawn", NbtSpawnPayload.CODEC);

    private static <T> class_9145<T> s2c(String name, class_9139<?, T> codec) {
        // Registered as dismember:nbt_spawn.
        class_9145<T> type = new class_9145<>(class_2598.field_11942, class_2960.method_60655("dismember", name));
        S2C.put(type, codec);
        return type;
    }

    /**
     * Empty: calling it only forces the static registrations above.
     */
    public static void register() {

    }
}
