package dev.rbn.dismember.mixin.bloodlogged;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.rbn.dismember.foundation.block.Bloodlogged;
import dev.rbn.dismember.index.AllFluids;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2482;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2771;
import net.minecraft.class_3414;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3737;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2482.class)
public abstract class SlabMixin implements Bloodlogged, class_3737 {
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
     * leaves the vanilla result untouched. A double slab is a full block and holds no blood, as it
     * holds no water.
     */
    @ModifyReturnValue(method = "method_9605", at = @At("RETURN"))
    public class_2680 dismember$addBloodlog(class_2680 original, class_1750 blockPlaceContext) {
        if (original.method_11654(class_2482.field_11501) == class_2771.field_12682)
            return original.method_11657(BLOODLOGGED, false);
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

    /*
     * A slab is Waterloggable too, whose defaults share these four signatures; without these
     * overrides the JVM fails the first bucket used on any slab. Blood, or a bloodlogged slab,
     * answers as Bloodlogged does; anything else as Waterloggable does.
     */
    @Override
    public boolean method_10310(@Nullable class_1309 livingEntity, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @NonNull class_3611 fluid) {
        if (fluid == AllFluids.BLOOD || blockState.method_11654(BLOODLOGGED)) return Bloodlogged.super.method_10310(livingEntity, blockGetter, blockPos, blockState, fluid);
        return class_3737.super.method_10310(livingEntity, blockGetter, blockPos, blockState, fluid);
    }

    @Override
    public boolean method_10311(@NonNull class_1936 levelAccessor, @NonNull class_2338 blockPos, class_2680 blockState, @NonNull class_3610 fluidState) {
        if (fluidState.method_15772() == AllFluids.BLOOD || blockState.method_11654(BLOODLOGGED)) return Bloodlogged.super.method_10311(levelAccessor, blockPos, blockState, fluidState);
        return class_3737.super.method_10311(levelAccessor, blockPos, blockState, fluidState);
    }

    @Override
    public @NonNull class_1799 method_9700(@Nullable class_1309 livingEntity, @NonNull class_1936 levelAccessor, @NonNull class_2338 blockPos, class_2680 blockState) {
        if (blockState.method_11654(BLOODLOGGED)) return Bloodlogged.super.method_9700(livingEntity, levelAccessor, blockPos, blockState);
        return class_3737.super.method_9700(livingEntity, levelAccessor, blockPos, blockState);
    }

    /** No state is given here, so the slab keeps Waterloggable's sound. */
    @Override
    public @NonNull Optional<class_3414> method_32351() {
        return class_3737.super.method_32351();
    }
}
