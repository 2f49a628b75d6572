package dev.rbn.dismember.mixin.bloodlogged;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.rbn.dismember.foundation.block.Bloodlogged;
import dev.rbn.dismember.index.AllFluids;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3610;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2482.class)
public abstract class SlabMixin implements Bloodlogged {
    /**
     * Wraps the slab constructor's default-state registration so every slab starts with
     * BLOODLOGGED set to false; without it the new property would have no defined default.
     */
    @WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2482;method_9590(Lnet/minecraft/class_2680;)V"))
    public void dismember$bloodlog(class_2482 instance, class_2680 state, Operation<Void> original) {
        original.call(instance, state.method_11657(BLOODLOGGED, false));
    }

    /**
     * Adds BLOODLOGGED to the slab's state definition after the vanilla properties, so states can
     * carry it at all.
     */
    @Inject(method = "method_9515", at = @At("TAIL"))
    private void dismember$addToDef(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(BLOODLOGGED);
    }

    /**
     * On placement, a slab put into a blood fluid position starts out bloodlogged; any other fluid
     * leaves the vanilla result untouched.
     */
    @ModifyReturnValue(method = "method_9605", at = @At("RETURN"))
    public class_2680 dismember$addBloodlog(class_2680 original, class_1750 blockPlaceContext) {
        if (blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_39360(AllFluids.BLOOD))
            return original.method_11657(BLOODLOGGED, true);

        return original;
    }

    /**
     * A bloodlogged state reports the blood fluid state in place of whatever vanilla returned.
     */
    @ModifyReturnValue(method = "method_9545", at = @At("RETURN"))
    private class_3610 dismember$bloodState(class_3610 original, class_2680 blockState) {
        if (blockState.method_11654(BLOODLOGGED)) return AllFluids.BLOOD.method_15785();
        else return original;
    }
}
