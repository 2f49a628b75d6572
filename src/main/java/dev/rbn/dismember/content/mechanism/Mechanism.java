/*
 * Holds a mechanism's state: a collider list, an optional bounding box, an anchor position,
 * stalled and disassembled flags, and per-position block and tag maps. Two static codecs handle
 * UUID-keyed maps, one mapping to integers and one to BlockFace values.
 */
package dev.rbn.dismember.content.mechanism;

import com.mojang.serialization.Codec;

import dev.rbn.dismember.foundation.collision.CollisionList;
import dev.rbn.dismember.foundation.heartbeat.BlockFace;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3499;
import net.minecraft.class_4844;

import org.jetbrains.annotations.Nullable;

public class Mechanism {
    /**
     * unboundedMap puts no limit on the number of entries these maps may hold.
     */
    public static final Codec<Map<UUID, Integer>> SEAT_MAP_CODEC = Codec.unboundedMap(class_4844.field_41525, Codec.INT);
    public static final Codec<Map<UUID, BlockFace>> SUB_CONTRAPTIONS_CODEC =
            Codec.unboundedMap(class_4844.field_41525, BlockFace.CODEC);

    public final CollisionList simplifiedEntityColliders;
    @Nullable
    public class_238 bounds;
    public class_2338 anchor;
    public boolean stalled;
    public boolean disassembled;

    /**
     * Both maps stay null until assigned elsewhere; the constructor creates only the collider
     * list.
     */
    protected Map<class_2338, class_3499.class_3501> blocks;
    protected Map<class_2338, class_2487> updateTags;

    public Mechanism() {
        simplifiedEntityColliders = new CollisionList();
    }
}
