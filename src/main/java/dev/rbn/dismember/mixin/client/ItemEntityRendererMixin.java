/*
 * Hooks the head of class_916's method_3996 and reads the client's field_1687. No path calls
 * ci.cancel(), so vanilla item-entity rendering always goes on.
 */
package dev.rbn.dismember.mixin.client;

import net.minecraft.class_10039;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_916.class)
public abstract class ItemEntityRendererMixin {
    /**
     * cancellable = true is what lets this handler call ci.cancel() to skip the vanilla method.
     */
    @Inject(method = "method_3996", at = @At("HEAD"), cancellable = true)
    private void dismember$renderOnBelts(class_10039 itemEntityRenderState, class_4587 poseStack, class_11659 submitNodeCollector, class_12075 cameraRenderState, CallbackInfo ci) {
        // method_1551 returns the single client instance.
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1687 != null) {

        }
    }
}
