/*
 * Hooks two class_1297 methods without changing their outcome: the return value of method_5863
 * passes through as is, and the head injection into method_5688 never cancels.
 */
package dev.rbn.dismember.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    @Shadow
    public abstract class_1937 method_73183();

    @Shadow
    public abstract class_2338 method_23312();

    /**
     * Both paths return original, so the class_1542 check leaves the result the same for every
     * entity.
     */
    @ModifyReturnValue(method = "method_5863", at = @At("RETURN"))
    private boolean isPickable(final boolean original) {
        if ((Object) this instanceof class_1542) {
        }
        return original;
    }

    /**
     * Cancellable, but nothing here sets a return value or cancels, so method_5688 always runs its
     * own body.
     */
    @Inject(method = "method_5688", at = @At("HEAD"), cancellable = true)
    private void interact(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if ((Object) this instanceof class_1542 itemEntity) {

        }
    }
}
