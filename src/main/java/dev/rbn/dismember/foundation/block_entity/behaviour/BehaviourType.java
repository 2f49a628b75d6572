package dev.rbn.dismember.foundation.block_entity.behaviour;

/**
 * Identity key of a behaviour in a SmartBlockEntity: one behaviour per type per entity.
 */
public class BehaviourType<T extends Behaviour<?>> {
    /**
     * Holds no state. Each instance is a distinct key by identity.
     */
    public BehaviourType() {
    }
}
