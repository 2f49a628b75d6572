/*
 * Holds the set of positions a cable link is connected to, with a codec that stores the set as a
 * list under "Connections" and rebuilds a HashSet when loading. The add and remove methods copy
 * the set and return a new record, so the instance they are called on keeps its old contents.
 */
package dev.rbn.dismember.content.power.transfer.cable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.class_2338;

public record CableData(HashSet<class_2338> connections) {
    /**
     * On load the list goes through the HashSet constructor, so a saved list with repeated
     * positions comes back as one connection per position.
     */
    public static final Codec<CableData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_2338.field_25064.listOf()
                            .xmap(HashSet::new, ArrayList::new)
                            .fieldOf("Connections").forGetter(CableData::connections)
            ).apply(instance, CableData::new)
    );

    /**
     * Shared empty starting value; the add and remove methods copy before changing anything, so
     * calling them never fills this instance.
     */
    public static final CableData DEFAULT = new CableData(new HashSet<>());

    // Returns a new CableData with the connection added
    public CableData addConnection(class_2338 pos) {
        // Adding a position that is already present gives an equal set, but still a new record.
        HashSet<class_2338> copy = new HashSet<>(connections);
        copy.add(pos);

        return new CableData(copy);
    }

    // Returns a new CableData with the connection removed
    public CableData removeConnection(class_2338 pos) {
        HashSet<class_2338> copy = new HashSet<>(connections);
        copy.remove(pos);

        return new CableData(copy);
    }

    // Returns true if the position is among the connections
    public boolean isConnected(class_2338 pos) {
        return connections.contains(pos);
    }
}
