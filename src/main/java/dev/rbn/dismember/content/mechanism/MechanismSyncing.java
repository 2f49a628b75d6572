package dev.rbn.dismember.content.mechanism;

import net.minecraft.class_2487;
import net.minecraft.class_9129;

import org.jetbrains.annotations.Nullable;

public class MechanismSyncing {
    /**
     * Writes the spawn data as one NBT element. A null compound is written as an end tag, which
     * the reader takes back as null.
     */
    public static void writeSafe(@Nullable class_2487 nbt, class_9129 buf) {
        buf.method_10794(nbt);
    }
}
