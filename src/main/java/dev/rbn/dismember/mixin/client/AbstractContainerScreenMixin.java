/*
 * Before each render of a container screen, the injection copies the stack under the hovered slot
 * into the static TinkerHandler.hoveredStack, or the empty stack otherwise, so client code reading
 * that field sees this frame's hover.
 */
package dev.rbn.dismember.mixin.client;

import dev.rbn.dismember.client.tinker.TinkerHandler;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class AbstractContainerScreenMixin {
    @Shadow @Nullable protected class_1735 field_2787;

    /**
     * HEAD placement sets the field before any of the screen's own drawing runs this frame.
     */
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void dismember$setTinker(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Both the null case and a slot that holds no item fall to field_8037, so hoveredStack is
        // never left holding a stale stack.
        if (field_2787 != null && field_2787.method_7681())
            TinkerHandler.hoveredStack = field_2787.method_7677();
        else
            TinkerHandler.hoveredStack = class_1799.field_8037;
    }
}
