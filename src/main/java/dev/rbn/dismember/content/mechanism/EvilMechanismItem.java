/*
 * Turns a use-on action into a spawned DebugMechanismEntity: method_7884 builds a DebugMechanism
 * holding one INDUSTRIAL_IRON_BLOCK state at local (0,1,0), places the entity from the context's
 * method_8037 position, attaches the mechanism and hands the entity to the context's world,
 * returning field_5812.
 */
package dev.rbn.dismember.content.mechanism;

import dev.rbn.dismember.content.mechanism.base.DebugMechanism;
import dev.rbn.dismember.content.mechanism.base.DebugMechanismEntity;
import dev.rbn.dismember.content.mechanism.base.Mechanism;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllEntities;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_3499;

import org.jspecify.annotations.NonNull;

public class EvilMechanismItem extends class_1792 {
    public EvilMechanismItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public @NonNull class_1269 method_7884(@NonNull class_1838 useOnContext) {
        Mechanism mechanism = new DebugMechanism();
        DebugMechanismEntity m = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, useOnContext.method_8045());
        m.method_33574(useOnContext.method_8037().method_10084().method_61082());
        // The null third argument leaves this block without data, so writeBlocks stores only Pos
        // and State for it.
        mechanism.addBlock(new class_3499.class_3501(new class_2338(0, 1, 0), AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564(), null));
        // setMechanism runs onEntityCreated, which adds DebugMechanism's default blocks next to
        // this one.
        m.setMechanism(mechanism);
        useOnContext.method_8045().method_8649(m);
        m.setMechanism(mechanism);
        return class_1269.field_5812;
    }
}
