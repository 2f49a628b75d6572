/*
 * A plain class_2248 whose only change is that method_9542 returns true for every state.
 */
package dev.rbn.dismember.content.world;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;

public class BloodshotBlock extends class_2248 {
    public BloodshotBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected boolean method_9542(@NonNull class_2680 pState) {
        return true;
    }
}
