/*
 * Splits each tick into clientTick or serverTick, chosen by field_11863.method_8608(), after the
 * shared SmartBlockEntity tick has run.
 */
package dev.rbn.dismember.foundation.block_entity;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class ControlTickingBlockEntity extends SmartBlockEntity {
    public ControlTickingBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public void tick() {
        super.tick();

        // With no world set, neither side hook runs, although behaviours still tick inside
        // super.tick().
        if (field_11863 != null)
            if (field_11863.method_8608())
                clientTick();
            else serverTick();
    }

    public abstract void clientTick();
    public abstract void serverTick();
}
