/*
 * Records the scroll row of class_481.class_483 in the shared static
 * AdvancedItemGroupManager.CURRENT_ROW. At the head of method_2473, the float position is turned
 * into a row by the shadowed method_47425 and stored before the original body runs.
 */
package dev.rbn.dismember.mixin.creative_tab;

import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroupManager;

import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class_483.class)
public abstract class CreativeScreenHandlerMixin {

    @Shadow
    protected abstract int method_47425(float position);

    @Inject(
            method = "method_2473",
            at = @At("HEAD")
    )
    private void dismember$scrollItems(float position, CallbackInfo ci) {
        // CURRENT_ROW is a single static, so each scroll on any handler instance overwrites the
        // previous value.
        AdvancedItemGroupManager.CURRENT_ROW = this.method_47425(position);
    }
}
