/*
 * Mixin that passes a per-player flash value into the model draw call. At the end of method_62355,
 * a player entity gets a new AnatomicalPlayerRenderer, stored under the render state just filled.
 * In method_4054, the wrapped method_73490 call looks that state up. When an entry is found, the
 * renderer's flash percentage goes in the int argument slot that follows overlayCoords.
 */
package dev.rbn.dismember.mixin.anatomical.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.rbn.dismember.anatomical.client.AnatomicalPlayerRenderer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_10042;
import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_3879;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class AvatarRendererMixin<T extends class_1309,
        S extends class_10042,
        M extends class_583<? super S>>
        extends class_897<T, S>
        implements class_3883<S, M> {

    protected AvatarRendererMixin(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * One renderer per extracted render state: every state is extracted before any is submitted,
     * so each player's flash stays with that player's state.
     */
    @Unique
    private final Map<S, AnatomicalPlayerRenderer> playerRenderers = new WeakHashMap<>();

    /**
     * Runs after the state is filled, so the renderer is keyed by the finished state object; a
     * later extraction into the same state object replaces the earlier renderer.
     */
    @Inject(method = "method_62355", at = @At("TAIL"))
    private void setPlayerRenderer(T livingEntity, S renderState, float tickDelta, CallbackInfo ci) {
        // Other living entities store nothing, so their draw calls keep their original arguments.
        if (livingEntity instanceof class_1657 player) {
            // The weak map lets an entry go once its state object is no longer reachable
            // elsewhere, so old states are not kept alive.
            this.playerRenderers.put(renderState, new AnatomicalPlayerRenderer(player));
        }
    }

    // Replaces the overlay coordinates with the player's flash percentage
    @WrapOperation(method = "method_4054",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_11659;method_73490(Lnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4587;Lnet/minecraft/class_1921;IIILnet/minecraft/class_1058;ILnet/minecraft/class_11683$class_11792;)V"))
    private void flash(class_11659 instance, class_3879 model, Object state, class_4587 poseStack, class_1921 renderType, int lightCoords, int overlayCoords, int tintFlags, class_1058 sprite, int outlineColor, class_11683.class_11792 crumblingOverlay, Operation<Void> original) {
        // With no player renderer recorded for this state, the call goes through with its
        // arguments unchanged.
        AnatomicalPlayerRenderer playerRenderer = this.playerRenderers.get(state);
        if (playerRenderer != null) {
            // Only the tintFlags argument changes; every other argument is forwarded in its
            // original order.
            original.call(instance, model, state, poseStack, renderType, lightCoords, overlayCoords, playerRenderer.getFlashPercentage(), sprite, outlineColor, crumblingOverlay);
        } else {
            original.call(instance, model, state, poseStack, renderType, lightCoords, overlayCoords, tintFlags, sprite, outlineColor, crumblingOverlay);
        }
    }
}
