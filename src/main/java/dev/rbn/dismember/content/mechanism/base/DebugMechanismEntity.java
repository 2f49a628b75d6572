/*
 * AbstractMechanismEntity whose defaultMechanism is a new DebugMechanism on each call; everything
 * else comes from the base class.
 */
package dev.rbn.dismember.content.mechanism.base;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class DebugMechanismEntity extends AbstractMechanismEntity {
    public DebugMechanismEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public Mechanism defaultMechanism() {
        return new DebugMechanism();
    }
}
