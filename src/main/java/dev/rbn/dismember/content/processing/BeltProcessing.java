/*
 * A block-entity behaviour with no logic of its own, stored under the static TYPE so that
 * SmartBlockEntity.getBehaviour(BeltProcessing.TYPE) finds it, together with a three-value result
 * enum and a callback that takes a class_1799 and a class_1263.
 */
package dev.rbn.dismember.content.processing;

import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.foundation.block_entity.behaviour.Behaviour;
import dev.rbn.dismember.foundation.block_entity.behaviour.BehaviourType;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class BeltProcessing extends Behaviour<SmartBlockEntity> {

    /**
     * SmartBlockEntity's reference map matches keys by identity, so this single instance is the
     * key for every BeltProcessing.
     */
    public static final BehaviourType<BeltProcessing> TYPE = new BehaviourType<>();

    public enum ProcessingResult { PASS, HOLD, REMOVE }

    public BeltProcessing(SmartBlockEntity be) { super(be); }

    @Override public BehaviourType<?> getType() { return TYPE; }

    @FunctionalInterface
    public interface ProcessingCallback {
        ProcessingResult apply(class_1799 stack, class_1263 tank);
    }
}
