/*
 * Minimal Mechanism whose type is AllMechanisms.DEBUG and whose default shape is a single
 * INDUSTRIAL_IRON_TILES block.
 */
package dev.rbn.dismember.content.mechanism.base;

import dev.rbn.dismember.content.mechanism.AssemblyException;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllMechanisms;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3499;

public class DebugMechanism extends Mechanism{
    @Override
    public MechanismType getType() {
        return AllMechanisms.DEBUG;
    }

    @Override
    public List<class_3499.class_3501> defaultBlocks() {
        List<class_3499.class_3501> list = new ArrayList<>();
        // A fresh list on every call; the empty compound counts as block data, so writeBlocks
        // writes Data or UpdateTag for this block.
        list.add(new class_3499.class_3501(class_2338.field_10980, AllBlocks.INDUSTRIAL_IRON_TILES.getBlock().method_9564(), new class_2487()));
        return list;
    }

    @Override
    public boolean assemble(class_1937 world, class_2338 pos) throws AssemblyException {
        return false;
    }
}
