/*
 * Piston mechanism that reports the shared PISTON type and starts with an empty default block
 * list. Its assemble returns false for every level and position without throwing.
 */
package dev.rbn.dismember.content.mechanism.piston;

import dev.rbn.dismember.content.mechanism.AssemblyException;
import dev.rbn.dismember.content.mechanism.base.Mechanism;
import dev.rbn.dismember.content.mechanism.base.MechanismType;
import dev.rbn.dismember.index.AllMechanisms;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3499;

public class PistonMechanism extends Mechanism {


    @Override
    public MechanismType getType() {
        return AllMechanisms.PISTON;
    }

    @Override
    public List<class_3499.class_3501> defaultBlocks() {
        return List.of();
    }

    @Override
    public boolean assemble(class_1937 level, class_2338 pos) throws AssemblyException {
        return false;
    }
}
