/*
 * Base block for blood network parts. It gives IBlood and IHaveViewInformation inert defaults: no
 * face reports a connection, no item is drawn and the text list is empty.
 */
package dev.rbn.dismember.content.power.base;

import dev.rbn.dismember.client.render.view.IHaveViewInformation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public abstract class BloodBlock extends class_2248 implements IBlood, IHaveViewInformation {

    public BloodBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * While this returns false, the block is skipped by network traversal and by the placement
     * scans of neighbouring directional and pillar blood blocks, until a subclass overrides it.
     */
    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        return false;
    }

    @Nullable
    @Override
    public class_1799 drawable(class_3965 result, class_638 level, class_746 player) {
        return null;
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        return new ArrayList<>();
    }
}
