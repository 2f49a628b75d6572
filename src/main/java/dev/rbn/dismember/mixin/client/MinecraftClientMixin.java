/*
 * Hooks the client's tick, world unload, item-use and attack paths. AnimationTickHolder advances
 * at the start of each client tick and is reset on world unload, while use and attack input go
 * first to DismemberClient.WELD_HANDLER, which can take over the vanilla action.
 */
package dev.rbn.dismember.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.rbn.dismember.client.DismemberClient;
import dev.rbn.dismember.client.heartbeat.animation.AnimationTickHolder;
import dev.rbn.dismember.content.mechanism.welding.WelderItem;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MinecraftClientMixin {
    /**
     * Shadowed client player; each use below checks it for null.
     */
    @Shadow @Nullable public class_746 field_1724;

    /**
     * HEAD placement advances the animation counter before the rest of the tick runs.
     */
    @Inject(method = "method_1574", at = @At("HEAD"))
    private void tickHead(CallbackInfo ci) {
        AnimationTickHolder.tick();
    }

    @Inject(method = "method_1574", at = @At("TAIL"))
    private void tickPost(CallbackInfo ci) {
    }

    /**
     * Runs just before method_18096 calls class_329.method_1747.
     */
    @Inject(method = "method_18096", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_329;method_1747()V"))
    private void onUnloadWorld(class_437 screen, boolean keepResourcePacks, boolean stopSound, CallbackInfo ci) {
        AnimationTickHolder.reset();
    }

    @Inject(method = "method_1583", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_5998(Lnet/minecraft/class_1268;)Lnet/minecraft/class_1799;"), cancellable = true)
    private void doItemUse(CallbackInfo ci, @Local class_1268 hand) {
        // Cast through Object because the compiler does not treat this mixin class as a class_310.
        class_310 mc = (class_310)(Object)this;
        // Only a block hit with a welder in that hand is taken over; other hits and items fall
        // through to vanilla.
        if (mc.field_1765 instanceof class_3965 blockHitResult
                && field_1724 != null
                && field_1724.method_5998(hand).method_7909() instanceof WelderItem) {
            DismemberClient.WELD_HANDLER.interact(blockHitResult);
            // Swings the main hand whichever hand held the welder.
            field_1724.method_6104(class_1268.field_5808);
            // Cancelling ends method_1583 here, so vanilla use never runs for this click.
            ci.cancel();
        }
    }

    @WrapOperation(method = "method_1590", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_636;method_2902(Lnet/minecraft/class_2338;Lnet/minecraft/class_2350;)Z"))
    private boolean handleBlockBreaking(class_636 instance, class_2338 blockPos, class_2350 direction, Operation<Boolean> original) {
        // When attack() returns true the original call is skipped and true is returned; otherwise
        // vanilla breaking proceeds.
        return DismemberClient.WELD_HANDLER.attack() || original.call(instance, blockPos, direction);
    }

    @Inject(method = "method_1536", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_239;method_17783()Lnet/minecraft/class_239$class_240;"), cancellable = true)
    private void doAttack(CallbackInfoReturnable<Boolean> cir) {
        // attack() is evaluated before the null check, so it runs even with no player.
        if (DismemberClient.WELD_HANDLER.attack() && field_1724 != null) {
            field_1724.method_6104(class_1268.field_5808);
            // Returns false from method_1536 before vanilla inspects the hit type.
            cir.setReturnValue(false);
        }
    }
}
