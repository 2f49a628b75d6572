/*
 * Adds a cancellable head injection into class_1542.method_5694 whose body is empty, so that
 * method runs as before.
 */
package dev.rbn.dismember.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {
    /**
     * Exists only so the class compiles against its class_1297 superclass.
     */
    public ItemEntityMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
    private void dismember$dontPickupOnBelt(class_1657 player, CallbackInfo ci) {
    }
}
