/*
 * Adds a blood line to class_1799 tooltips at the head of method_67194 for any item that
 * BloodMap.canInsert accepts, before the method appends its own lines.
 */
package dev.rbn.dismember.mixin;

import dev.rbn.dismember.content.power.generator.blood.BloodMap;

import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_6862;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Shadow
    public abstract class_1792 method_7909();

    @Shadow
    public abstract Stream<class_6862<class_1792>> method_40133();

    @Inject(method = "method_67194", at = @At("HEAD"))
    private void dismember$addTooltips(class_1792.class_9635 context, class_10712 tooltipDisplay, @Nullable class_1657 player, class_1836 flag, Consumer<class_2561> lines, CallbackInfo ci) {
        if (BloodMap.canInsert(method_7909())) {
            var amount = BloodMap.get(method_7909());
            // The line is the translated item.tooltip.dismember.blood text, a colon and the amount
            // cast to int, so a fractional value such as 12.7 reads 12. The number gets field_1061
            // formatting, and method_54663 applies 0xd12525 to the whole line.
            lines.accept(
                    class_2561.method_43471("item.tooltip.dismember.blood").method_27693(": ")
                            .method_10852(class_2561.method_43470("" + (int) amount).method_27692(class_124.field_1061))
                            .method_54663(0xd12525)
            );
        }
        if (!flag.method_8035()) return;
        var tags = method_40133().toList();
        if (tags.isEmpty()) return;
    }
}
