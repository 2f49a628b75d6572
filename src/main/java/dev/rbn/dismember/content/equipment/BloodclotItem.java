/*
 * Lets a player keep using this item only while a lifepack is worn in a particular equipment slot
 * and still holds blood. The use override decides whether the use may start at all. The
 * near-endless use duration keeps the use going once started. The per-use callback reads the same
 * slot again on each call, so a pack that is emptied or taken off mid-use ends the use.
 */
package dev.rbn.dismember.content.equipment;

import dev.rbn.dismember.content.logistics.lifepack.LifepackItem;
import dev.rbn.dismember.content.logistics.lifepack.LifepackUsingItem;
import dev.rbn.dismember.content.logistics.lifepack.LifepackUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5328;

import org.jspecify.annotations.NonNull;

public class BloodclotItem extends LifepackUsingItem {
    public BloodclotItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public @NonNull class_1269 method_7836(@NonNull class_1937 level, @NonNull class_1657 player, @NonNull class_1268 interactionHand) {
        // Only start using while a worn lifepack still has blood
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof LifepackItem && LifepackUtil.hasBloodRemaining(player.method_6118(class_1304.field_6174))) {
            return class_5328.method_29282(level, player, interactionHand);
        }
        // Passing leaves the click to other handling, so holding this without a filled pack does
        // nothing.
        return class_1269.field_5811;
    }

    @Override
    public int method_7881(@NonNull class_1799 itemStack, @NonNull class_1309 livingEntity) {
        // 72000 ticks is an hour at twenty ticks a second, so in practice the use never times out
        // and ends only by release or by the dry-pack check below.
        return 72000;
    }

    @Override
    public void method_7852(@NonNull class_1937 level, @NonNull class_1309 livingEntity, @NonNull class_1799 itemStack, int timeLeft) {
        // Check the worn lifepack rather than the clot itself, and stop using once it has run dry
        if (livingEntity instanceof class_1657 player && player.method_6118(class_1304.field_6174).method_7909() instanceof LifepackItem) {
            final class_1799 stack = player.method_6118(class_1304.field_6174);
            if (!LifepackUtil.hasBloodRemaining(stack)) {
                livingEntity.method_6021();
            }
        }
    }
}
