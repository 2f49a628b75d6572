/*
 * Gives each class_7764 a slot holding the class_12298 object that its method_45818 returns,
 * exposed through SpritesContentsExtension. The RETURN injection copies every returned value into
 * the slot. Because class_12298 also implements AnimatorExtension through
 * SpriteContentsAnimatorMixin, callers can reach that object from the contents and pause or resume
 * it.
 */
package dev.rbn.dismember.mixin.creative_tab;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import dev.rbn.dismember.foundation.heartbeat.group.SpritesContentsExtension;

import net.minecraft.class_7764;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7764.class)
public abstract class SpriteContentsMixin implements SpritesContentsExtension {

    @Unique
    private class_7764.class_12298 bleedy$ticker = null;

    @Override
    public class_7764.class_12298 bleedy$getAnimator() {
        return bleedy$ticker;
    }

    @Override
    public void bleedy$setAnimator(class_7764.class_12298 animator) {
        bleedy$ticker = animator;
    }

    @Inject(
            method = "method_45818",
            at = @At("RETURN")
    )
    private void bleedy$createTicker(GpuBufferSlice gpuBufferSlice, int textureWidth, CallbackInfoReturnable<class_7764.class_12298> cir) {
        // A later call replaces the stored object, so only the most recent one is reachable.
        bleedy$setAnimator(cir.getReturnValue());
    }
}
