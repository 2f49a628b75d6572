/*
 * Tells Dismember.POWER_WORLD about worlds as method_3786 stores them in a Map and as method_3782
 * closes them.
 */
package dev.rbn.dismember.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.rbn.dismember.Dismember;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
    @WrapOperation(method = "method_3786", at = @At(value = "INVOKE", target = "Ljava/util/Map;put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"))
    private <K, V> V onLoad(Map<K, V> instance, K k, V v, Operation<V> original) {
        // The put runs first, so the world is already in the map when onWorldLoad sees it. The
        // cast assumes every value put in method_3786 is a class_1937 and throws
        // ClassCastException otherwise.
        V result = original.call(instance, k, v);

        Dismember.POWER_WORLD.onWorldLoad((class_1937) v);

        return result;
    }

    @Inject(method = "method_3782", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3218;close()V"))
    private void onUnload(CallbackInfo ci, @Local class_3218 world) {
        Dismember.POWER_WORLD.onWorldUnload(world);
    }
}
