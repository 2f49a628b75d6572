/*
 * A class_5542 block that, like BloodshotBlock, returns true from method_9542 for every state. On
 * a class_638 world, method_9496 sometimes adds a class_2398.field_11207 particle around the
 * block's position.
 */
package dev.rbn.dismember.content.world;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5542;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.jspecify.annotations.NonNull;

public class BloodshotClusterBlock extends class_5542 {
    public BloodshotClusterBlock(class_4970.class_2251 settings) {
        super(7, 13, settings);
    }

    @Override
    protected boolean method_9542(@NonNull class_2680 pState) {
        return true;
    }

    @Override
    public void method_9496(@NonNull class_2680 state, @NonNull class_1937 world, @NonNull class_2338 pos, @NonNull class_5819 random) {
        if (world instanceof class_638 clientWorld) {
            // Each axis offset is method_43057() minus 0.5, added to the matching coordinate of
            // pos.method_46558().
            float xOffset = world.field_9229.method_43057() - 0.5f;
            float yOffset = world.field_9229.method_43057() - 0.5f;
            float zOffset = world.field_9229.method_43057() - 0.5f;

            // A particle is added only when method_43048(5) returns zero or less; otherwise the
            // three offsets are drawn and nothing else happens.
            if (world.field_9229.method_43048(5) <= 0)
                clientWorld.method_8406(class_2398.field_11207, pos.method_46558().field_1352 + xOffset, pos.method_46558().field_1351 + yOffset, pos.method_46558().field_1350 + zOffset, 0, 0, 0);

        }
    }
}
