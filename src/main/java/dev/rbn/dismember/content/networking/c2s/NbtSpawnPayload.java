/*
 * Spawn packet that extends class_2604 with an optional class_2487 tag after the base fields.
 * write lets the superclass write its part with method_55855 and then adds the tag through
 * MechanismSyncing.writeSafe. The buffer constructor reads the base part with super(buf), then one
 * tag with method_30616, so both sides must keep that order. method_65080 reports
 * AllPackets.NBT_SPAWN as the packet type.
 */
package dev.rbn.dismember.content.networking.c2s;

import dev.rbn.dismember.content.mechanism.MechanismSyncing;
import dev.rbn.dismember.index.AllPackets;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2520;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_3231;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9145;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class NbtSpawnPayload extends class_2604 {

    /**
     * Pairs the instance write with the private buffer constructor, so encoding and decoding share
     * one field order.
     */
    public static final class_9139<class_9129, NbtSpawnPayload> CODEC = class_2596.method_56443(
            (NbtSpawnPayload payload, class_9129 buf) -> payload.write(buf),
            (class_9129 buf) -> new NbtSpawnPayload(buf));


    @Nullable
    private final class_2487 nbt;

    public NbtSpawnPayload(class_1297 entity, class_3231 serverEntity, @Nullable class_2487 nbt) {
        super(entity, serverEntity);
        this.nbt = nbt;
    }

    private NbtSpawnPayload(class_9129 buf) {
        super(buf);
        class_2520 tag = buf.method_30616(class_2505.method_53898());
        // A null tag stays null, and any tag other than a class_2487 is replaced by null. getNbt
        // therefore returns either a class_2487 or null.
        if (!(tag instanceof class_2487) && tag != null) {
            this.nbt = null;
        } else {
            this.nbt = (class_2487) tag;
        }
    }

    public void write(class_9129 buf) {
        super.method_55855(buf);
        MechanismSyncing.writeSafe(this.nbt, buf);
    }

    @Nullable
    public class_2487 getNbt() {
        return nbt;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public @NonNull class_9145<class_2604> method_65080() {
        // The cast through the raw class_9145 lets NBT_SPAWN be returned as
        // class_9145<class_2604>. Generic casts are not checked at runtime.
        return (class_9145<class_2604>) (class_9145) AllPackets.NBT_SPAWN;
    }
}
