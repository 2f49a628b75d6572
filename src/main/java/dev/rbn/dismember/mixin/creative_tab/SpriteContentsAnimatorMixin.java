/*
 * Lets callers freeze a class_7764.class_12298 by blocking one field write inside its
 * method_76307. The class implements AnimatorExtension, so other code toggles a per-instance flag
 * with bleedy$setPlaying and reads it with bleedy$isPlaying. While the flag is false, the PUTFIELD
 * to field_64236 is skipped, and the field keeps whatever value it last held.
 */
package dev.rbn.dismember.mixin.creative_tab;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.rbn.dismember.foundation.heartbeat.group.AnimatorExtension;

import net.minecraft.class_7764;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_7764.class_12298.class)
public abstract class SpriteContentsAnimatorMixin implements AnimatorExtension {

    /**
     * Starts true, so each instance behaves like the unmodified class until something sets it to
     * false.
     */
    @Unique
    private boolean bleedy$isPlaying = true;

    @WrapOperation(
            method = "method_76307",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/class_7764$class_12298;field_64236:I",
                    opcode = Opcodes.PUTFIELD
            )
    )
    private void bleedy$putField(class_7764.class_12298 instance, int value, Operation<Void> original) {
        // Only the store itself is dropped; the rest of method_76307 still runs as usual.
        if (bleedy$isPlaying) {
            original.call(instance, value);
        }
    }

    @Override
    public void bleedy$setPlaying(boolean playing) {
        bleedy$isPlaying = playing;
    }

    @Override
    public boolean bleedy$isPlaying() {
        return bleedy$isPlaying;
    }
}
