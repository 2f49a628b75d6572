/*
 * Tracks live mechanism entities by their method_5628 id and runs collisions for them.
 * AbstractMechanismEntity.method_31471 adds entities to queued; tick moves them into mechanisms,
 * drops entries whose entity was collected or fails method_5805, and calls
 * MechanismCollider.collideEntities on the rest.
 */
package dev.rbn.dismember.content.mechanism.base;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;

public class MechanismHandler {
    // To avoid mechanisms lingering around for a long time, let's make it a weak reference
    public static Map<Integer, WeakReference<AbstractMechanismEntity>> mechanisms = new HashMap<>();
    static List<AbstractMechanismEntity> queued = new ObjectArrayList<>();

    public static void tick(class_1937 level) {
        // The queue is drained before the sweep, so an entity received since the last tick
        // collides in this one; a repeated id replaces the older reference.
        for (AbstractMechanismEntity mechanismEntity : queued) {
            mechanisms.put(mechanismEntity.method_5628(), new WeakReference<>(mechanismEntity));
        }
        queued.clear();
        Iterator<WeakReference<AbstractMechanismEntity>> iterator = mechanisms.values().iterator();
        while (iterator.hasNext()) {
            WeakReference<AbstractMechanismEntity> weakReference = iterator.next();
            AbstractMechanismEntity mechanismEntity = weakReference.get();
            if (mechanismEntity == null || !mechanismEntity.method_5805()) {
                iterator.remove();
            } else {
                MechanismCollider.collideEntities(mechanismEntity);
            }
        }
    }
}
