package dev.rbn.dismember.foundation.block_entity.behaviour;

import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2591;

/**
 * A piece of logic attached to a SmartBlockEntity, which ticks, saves and loads it along with
 * itself.
 */
public abstract class Behaviour<T extends SmartBlockEntity> {

    /**
     * Behaviour factories per block entity type: added on construction, on the first read (or
     * initialize when nothing was read), and on the client only. A type with no entry gets the
     * empty list.
     */
    public static final Map<class_2591<?>, List<Function<SmartBlockEntity, Behaviour<?>>>> REGISTRY = emptyByDefault();
    public static final Map<class_2591<?>, List<Function<SmartBlockEntity, Behaviour<?>>>> FIRST_READ_REGISTRY = emptyByDefault();
    public static final Map<class_2591<?>, List<Function<SmartBlockEntity, Behaviour<?>>>> CLIENT_REGISTRY = emptyByDefault();

    /**
     * Public and reassignable.
     */
    public T blockEntity;

    public Behaviour(T be) {
        this.blockEntity = be;
    }

    /**
     * Keys this behaviour in its block entity, which holds at most one per type.
     */
    public abstract BehaviourType<?> getType();

    public void initialize() {
    }

    public void tick() {
    }

    public void write(class_11372 view) {
    }

    public void read(class_11368 view) {
    }

    /**
     * Called when another behaviour is attached late to the same block entity.
     */
    public void onBehaviourAdded(BehaviourType<?> type, Behaviour<?> behaviour) {
    }

    /**
     * The chunk or the block entity goes away; the block itself may stay.
     */
    public void unload() {
    }

    /**
     * The block entity is removed from the world.
     */
    public void destroy() {
    }

    public class_1937 getLevel() {
        return blockEntity.method_10997();
    }

    public class_2338 getPos() {
        return blockEntity.method_11016();
    }

    private static <K, V> Map<K, List<V>> emptyByDefault() {
        // Reference map: block entity types are matched by identity, not equals.
        Reference2ObjectOpenHashMap<K, List<V>> map = new Reference2ObjectOpenHashMap<>();
        // A missing type gives the shared empty list instead of null. That list is immutable, so
        // put a new list to add factories.
        map.defaultReturnValue(List.of());
        return map;
    }
}
